/*
 * Connects the edit-profile screen's layout views to fields and handlers on an EditProfileActivity
 * and later disconnects them. The constructor looks up each view by id under a root view, stores
 * it in the activity's field, and attaches click or checked-change listeners that call back into
 * the activity. Views that carry a listener are also kept in this object's own fields so that
 * unbind can detach them. Create the binding after the activity's layout is in place and call
 * unbind once, before the views are discarded.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iime.mobile.R;

/**
 * Holds the activity until unbind, and one reference for each view that has a listener.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View txtPasswordView;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View LayoutCameraView;

  /**
   * Kept only so unbind can remove the checked-change listener.
   */
  private View facebookToggleView;

  private View twitterToggleView;

  private View linkedInToggleView;

  private View instagramToggleView;

  /**
   * The activity has no field for the back button, so this is the only reference to it.
   */
  private View btnBackView;

  /**
   * The activity has no field for the save view, so this is the only reference to it.
   */
  private View txtSaveView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content view, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws IllegalStateException if the id is missing or the view is not a
    // TextInputEditText; the quoted text only names the binding in that message.
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextInputEditText.class);
    // The password view is both stored in a field and wired to onChangePassword, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.txtPassword, "field 'txtPassword' and method 'onChangePassword'");
    target.txtPassword = Utils.castView(view, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
    txtPasswordView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", TextInputEditText.class);
    target.txtContactNumber = Utils.findRequiredViewAsType(source, R.id.txtContactNumber, "field 'txtContactNumber'", TextInputEditText.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.RootView = Utils.findRequiredViewAsType(source, R.id.RootView, "field 'RootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.LayoutCamera, "field 'LayoutCamera' and method 'onPickImage'");
    target.LayoutCamera = Utils.castView(view, R.id.LayoutCamera, "field 'LayoutCamera'", ViewGroup.class);
    LayoutCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookToggle, "field 'facebookToggle' and method 'onSwitchChanged'");
    target.facebookToggle = Utils.castView(view, R.id.facebookToggle, "field 'facebookToggle'", SwitchCompat.class);
    facebookToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts the CompoundButton from the callback to SwitchCompat, throwing if it is
        // another type; p1 is the new checked state.
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    // The wrapper gets a field but no listener, so unbind only clears the field.
    target.facebookToggleWrapper = Utils.findRequiredViewAsType(source, R.id.facebookToggleWrapper, "field 'facebookToggleWrapper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.twitterToggle, "field 'twitterToggle' and method 'onSwitchChanged'");
    target.twitterToggle = Utils.castView(view, R.id.twitterToggle, "field 'twitterToggle'", SwitchCompat.class);
    twitterToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedInToggle, "field 'linkedInToggle' and method 'onSwitchChanged'");
    target.linkedInToggle = Utils.castView(view, R.id.linkedInToggle, "field 'linkedInToggle'", SwitchCompat.class);
    linkedInToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagramToggle, "field 'instagramToggle' and method 'onSwitchChanged'");
    target.instagramToggle = Utils.castView(view, R.id.instagramToggle, "field 'instagramToggle'", SwitchCompat.class);
    instagramToggleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged(Utils.castParam(p0, "onCheckedChanged", 0, "onSwitchChanged", 0, SwitchCompat.class), p1);
      }
    });
    // The back button has a handler but no field, so findRequiredView is used without a cast.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'onSave'");
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast at the check above.
    this.target = null;

    target.txtEmail = null;
    target.txtPassword = null;
    target.txtFullName = null;
    target.txtContactNumber = null;
    target.imgCamera = null;
    target.imgUser = null;
    target.RootView = null;
    target.LayoutCamera = null;
    target.facebookToggle = null;
    target.facebookToggleWrapper = null;
    target.twitterToggle = null;
    target.linkedInToggle = null;
    target.instagramToggle = null;

    // Removing each listener drops the anonymous classes that capture the activity, so the views
    // no longer hold it after unbind.
    txtPasswordView.setOnClickListener(null);
    txtPasswordView = null;
    LayoutCameraView.setOnClickListener(null);
    LayoutCameraView = null;
    ((CompoundButton) facebookToggleView).setOnCheckedChangeListener(null);
    facebookToggleView = null;
    ((CompoundButton) twitterToggleView).setOnCheckedChangeListener(null);
    twitterToggleView = null;
    ((CompoundButton) linkedInToggleView).setOnCheckedChangeListener(null);
    linkedInToggleView = null;
    ((CompoundButton) instagramToggleView).setOnCheckedChangeListener(null);
    instagramToggleView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
