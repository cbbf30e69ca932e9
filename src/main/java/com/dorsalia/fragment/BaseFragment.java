package com.dorsalia.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; activity is the host screen.
 */
public class BaseFragment extends Fragment {

    protected Activity activity;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
