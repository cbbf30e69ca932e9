/*
 * Connects a ChangePasswordActivity to its toolbar title, its three password inputs and its root
 * view, and sends clicks on the back and save views to onBack and onSave through debounced
 * listeners. Both clickable views are kept in fields so unbind can detach their listeners. unbind
 * clears the target first, so calling it twice throws.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iime.mobile.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131230836;

  private View view2131231244;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches from the window's decor view, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted field name appears in that
    // error.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'", TextView.class);
    target.txtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.txtCurrentPassword, "field 'txtCurrentPassword'", TextInputEditText.class);
    target.txtNewPassword = Utils.findRequiredViewAsType(source, R.id.txtNewPassword, "field 'txtNewPassword'", TextInputEditText.class);
    target.txtConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.txtConfirmNewPassword, "field 'txtConfirmNewPassword'", TextInputEditText.class);
    target.RootView = Utils.findRequiredViewAsType(source, R.id.RootView, "field 'RootView'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The save view is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.txtSave, "method 'onSave'");
    view2131231244 = view;
    // The debounce makes a fast double tap start only one save request.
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
    ChangePasswordActivity target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.txtCurrentPassword = null;
    target.txtNewPassword = null;
    target.txtConfirmNewPassword = null;
    target.RootView = null;

    // Detaching the listeners stops these views from keeping the target alive through the
    // anonymous listeners.
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
  }
}
