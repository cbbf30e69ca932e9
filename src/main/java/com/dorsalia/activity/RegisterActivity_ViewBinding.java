/*
 * Connects a RegisterActivity to the views of its layout. The constructor looks up each required
 * view under a root view and stores it into the activity's fields. It also attaches debounced
 * click listeners that forward taps to the activity's onLogin, onPickImage, onClose and onRegister
 * methods. It keeps its own references to the four clickable views so that unbind can detach their
 * listeners later. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iime.mobile.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null after unbinding marks the binding as cleared.
   */
  private RegisterActivity target;

  /**
   * The four clickable views are kept here because imgClose and btnRegister have no field on the
   * activity that unbind could read them back from.
   */
  private View txtLoginView;
  private View layoutCameraView;
  private View imgCloseView;
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextInputEditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
    target.txtFullName = Utils.findRequiredViewAsType(source, R.id.txtFullName, "field 'txtFullName'", TextInputEditText.class);
    // txtLogin is needed both as a field and as a click source, so it is found once as a plain
    // View and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.txtLogin, "field 'txtLogin' and method 'onLogin'");
    target.txtLogin = Utils.castView(view, R.id.txtLogin, "field 'txtLogin'", TextView.class);
    txtLoginView = view;
    // The debouncing listener drops a click that arrives before it has re-armed on the main
    // thread, so a fast double tap calls onLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.RootView = Utils.findRequiredViewAsType(source, R.id.RootView, "field 'RootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.LayoutCamera, "field 'LayoutCamera' and method 'onPickImage'");
    target.LayoutCamera = Utils.castView(view, R.id.LayoutCamera, "field 'LayoutCamera'", ViewGroup.class);
    layoutCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickImage();
      }
    });
    // imgClose is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail here instead of reaching the
    // already nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEmail = null;
    target.txtPassword = null;
    target.txtFullName = null;
    target.txtLogin = null;
    target.imgCamera = null;
    target.imgUser = null;
    target.RootView = null;
    target.LayoutCamera = null;

    // Detaching the listeners stops a later click from calling into an activity whose view fields
    // are now null.
    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
    layoutCameraView.setOnClickListener(null);
    layoutCameraView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
