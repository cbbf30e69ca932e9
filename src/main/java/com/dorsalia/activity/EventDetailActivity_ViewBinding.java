/*
 * Binds the event-detail layout to an EventDetailActivity: it looks up the toolbar, scroll view,
 * image and text views by id, stores them in the activity's fields, and wires the back, join and
 * share views to the activity's handlers. unbind nulls those fields and removes the three click
 * listeners, and it may run only once.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.iime.mobile.R;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  private View btnBackView;

  private View btnJoinView;

  private View btnShareView;

  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back button is stored as an ImageView and also calls onBack when clicked.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // A missing id or wrong view type makes ButterKnife throw IllegalStateException here.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtJoined = Utils.findRequiredViewAsType(source, R.id.txtJoined, "field 'txtJoined'", TextView.class);
    target.LayoutAttendances = Utils.findRequiredViewAsType(source, R.id.LayoutAttendances, "field 'LayoutAttendances'", ViewGroup.class);
    // The join button is stored as a Button and wired to onJoin through a debouncing listener.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", Button.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoin();
      }
    });
    // Share has a handler but no activity field; btnShareView is its only reference, kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailActivity target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtToolbarTitle = null;
    target.toolbar = null;
    target.scrollview = null;
    target.imgEvent = null;
    target.txtDate = null;
    target.txtTime = null;
    target.txtEventName = null;
    target.txtDesc = null;
    target.txtJoined = null;
    target.LayoutAttendances = null;
    target.btnJoin = null;

    // Detaching each listener releases the inner class that holds the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
