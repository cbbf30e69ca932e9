// Stand-in for TwoWayView (org.lucasr.twowayview): a RecyclerView whose layout manager and adapter are set by the app.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TwoWayView extends RecyclerView {
    public TwoWayView(Context context, AttributeSet attrs) { super(context, attrs); }
}
