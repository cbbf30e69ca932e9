/*
 * Wires AgendaInfoFragment's views by id: tabs and pager, progress bar, event name, attendance
 * bar, banner, membership refresh and swipe-refresh layout. Three of those views also get click
 * listeners that call fragment methods. unbind nulls every field and detaches those listeners, and
 * it may be called only once.
 */
package com.dorsalia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.iime.mobile.R;

public class AgendaInfoFragment_ViewBinding implements Unbinder {
  private AgendaInfoFragment target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so that unbind can
   * remove their listeners after the target reference is gone.
   */
  private View attendanceBarView;

  private View txtBannerActionView;

  private View txtMembershipRefreshView;

  @UiThread
  public AgendaInfoFragment_ViewBinding(final AgendaInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CrystalPreloader.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.LayoutAttendances = Utils.findRequiredViewAsType(source, R.id.LayoutAttendances, "field 'LayoutAttendances'", ViewGroup.class);
    target.layoutEventName = Utils.findRequiredViewAsType(source, R.id.layoutEventName, "field 'layoutEventName'", ViewGroup.class);
    // findRequiredView fetches the view untyped so that the same instance can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.attendanceBar, "field 'attendanceBar' and method 'openAttendance'");
    target.attendanceBar = Utils.castView(view, R.id.attendanceBar, "field 'attendanceBar'", ViewGroup.class);
    attendanceBarView = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the current click has been
    // handled, so openAttendance is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAttendance();
      }
    });
    target.txtAttendance = Utils.findRequiredViewAsType(source, R.id.txtAttendance, "field 'txtAttendance'", TextView.class);
    target.LayoutBanner = Utils.findRequiredViewAsType(source, R.id.LayoutBanner, "field 'LayoutBanner'", ViewGroup.class);
    target.txtBannerText = Utils.findRequiredViewAsType(source, R.id.txtBannerText, "field 'txtBannerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtBannerAction, "field 'txtBannerAction' and method 'onBannerClick'");
    target.txtBannerAction = Utils.castView(view, R.id.txtBannerAction, "field 'txtBannerAction'", TextView.class);
    txtBannerActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
    // Tapping the membership refresh text calls onMembershipRefresh, debounced in the same way as
    // the other two listeners.
    view = Utils.findRequiredView(source, R.id.txtMembershipRefresh, "field 'txtMembershipRefresh' and method 'onMembershipRefresh'");
    target.txtMembershipRefresh = Utils.castView(view, R.id.txtMembershipRefresh, "field 'txtMembershipRefresh'", TextView.class);
    txtMembershipRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipRefresh();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the null check above
    // instead of nulling the fields again.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.progressbar = null;
    target.txtEventName = null;
    target.LayoutAttendances = null;
    target.layoutEventName = null;
    target.attendanceBar = null;
    target.txtAttendance = null;
    target.LayoutBanner = null;
    target.txtBannerText = null;
    target.txtBannerAction = null;
    target.txtMembershipRefresh = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so that the views no longer hold anonymous classes that reference the
    // fragment after unbinding.
    attendanceBarView.setOnClickListener(null);
    attendanceBarView = null;
    txtBannerActionView.setOnClickListener(null);
    txtBannerActionView = null;
    txtMembershipRefreshView.setOnClickListener(null);
    txtMembershipRefreshView = null;
  }
}
