package com.dorsalia.fragment;

import android.os.Bundle;

public class AgendaGalleryFragment extends ScrollFragment {

    public static AgendaGalleryFragment newInstance(String pattern) {
        Bundle args = new Bundle();
        args.putString("bundle_pattern", pattern);
        AgendaGalleryFragment fragment = new AgendaGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
