/*
 * Connects a SettingActivity to its layout. The constructor finds each required view under a root
 * view, stores it into the activity's fields, and attaches listeners that forward to
 * onSwitchChanged, onOpenPage, onBack and onLogout. The three switches share one checked-change
 * handler, and the About and Terms links share one click handler that tells them apart by view id.
 * Every view with a listener is also kept in this object so unbind can detach its listener. unbind
 * may run only once, and afterwards the activity's view fields are null.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iime.mobile.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One reference per view with a listener, including btnBack and txtSignOut, which have no
   * activity field to reach them through.
   */
  private View publicToggleView;
  private View enablePushToggleView;
  private View notifyEmailToggleView;
  private View txtAboutView;
  private View txtTermConditionView;
  private View btnBackView;
  private View txtSignOutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set,
    // as SettingActivity does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publicToggle, "field 'publicToggle' and method 'onSwitchChanged'");
    target.publicToggle = Utils.castView(view, R.id.publicToggle, "field 'publicToggle'", SwitchCompat.class);
    publicToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam narrows the CompoundButton to SwitchCompat and fails with a message naming
        // both methods if the view has some other type.
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.enablePushToggle, "field 'enablePushToggle' and method 'onSwitchChanged'");
    target.enablePushToggle = Utils.castView(view, R.id.enablePushToggle, "field 'enablePushToggle'", SwitchCompat.class);
    enablePushToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.notifyEmailToggle, "field 'notifyEmailToggle' and method 'onSwitchChanged'");
    target.notifyEmailToggle = Utils.castView(view, R.id.notifyEmailToggle, "field 'notifyEmailToggle'", SwitchCompat.class);
    notifyEmailToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    target.txtLegal = Utils.findRequiredViewAsType(source, R.id.txtLegal, "field 'txtLegal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtAbout, "field 'txtAbout' and method 'onOpenPage'");
    target.txtAbout = Utils.castView(view, R.id.txtAbout, "field 'txtAbout'", TextView.class);
    txtAboutView = view;
    // Both links get their own debounced listener but the same target method; onOpenPage receives
    // the tapped view and uses it to choose the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPage(Utils.castParam(p0, "doClick", 0, "onOpenPage", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTermCondition, "field 'txtTermCondition' and method 'onOpenPage'");
    target.txtTermCondition = Utils.castView(view, R.id.txtTermCondition, "field 'txtTermCondition'", TextView.class);
    txtTermConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenPage(Utils.castParam(p0, "doClick", 0, "onOpenPage", 0, TextView.class));
      }
    });
    // The separator is found as a plain View with no cast, matching its field type; the activity
    // only changes its visibility.
    target.separatorLegal = Utils.findRequiredView(source, R.id.separatorLegal, "field 'separatorLegal'");
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSignOut, "method 'onLogout'");
    txtSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of working on view
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first and then every listener is detached. After that,
    // neither a switch change nor a click can call back into the unbound activity.
    target.txtToolbarTitle = null;
    target.publicToggle = null;
    target.enablePushToggle = null;
    target.notifyEmailToggle = null;
    target.txtLegal = null;
    target.txtAbout = null;
    target.txtTermCondition = null;
    target.separatorLegal = null;

    ((CompoundButton) publicToggleView).setOnCheckedChangeListener(null);
    publicToggleView = null;
    ((CompoundButton) enablePushToggleView).setOnCheckedChangeListener(null);
    enablePushToggleView = null;
    ((CompoundButton) notifyEmailToggleView).setOnCheckedChangeListener(null);
    notifyEmailToggleView = null;
    txtAboutView.setOnClickListener(null);
    txtAboutView = null;
    txtTermConditionView.setOnClickListener(null);
    txtTermConditionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    txtSignOutView.setOnClickListener(null);
    txtSignOutView = null;
  }
}
