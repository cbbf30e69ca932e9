/*
 * Connects an AttendanceCell.ViewHolder to its item layout: it fills the holder's text and image
 * fields by id and routes taps on the six contact icons to the holder's onSocialMedia. It keeps
 * the clicked views so unbind can remove their listeners and clear every field, after which this
 * binding cannot be used again.
 */
package com.dorsalia.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iime.mobile.R;

public class AttendanceCell$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceCell.ViewHolder target;

  /**
   * Each click view is held here so unbind can detach its listener after it has nulled the
   * holder's own fields.
   */
  private View facebookClickView;

  private View twitterClickView;

  private View linkedInClickView;

  private View instagramClickView;

  private View emailClickView;

  private View phoneClickView;

  @UiThread
  public AttendanceCell$ViewHolder_ViewBinding(final AttendanceCell.ViewHolder target,
      View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from the layout, and the typed variants
    // also throw on a wrong view type, so a layout mismatch surfaces when the holder is created.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    View view;
    // One view serves as both the imgFacebook field and the click source; castView checks its type
    // after findRequiredView has found it.
    view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook' and method 'onSocialMedia'");
    target.imgFacebook = Utils.castView(view, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    facebookClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap does not call onSocialMedia twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six icons call the same method, and onSocialMedia tells them apart by view id.
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'imgTwitter' and method 'onSocialMedia'");
    target.imgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'imgTwitter'", ImageView.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLinkedIn, "field 'imgLinkedIn' and method 'onSocialMedia'");
    target.imgLinkedIn = Utils.castView(view, R.id.imgLinkedIn, "field 'imgLinkedIn'", ImageView.class);
    linkedInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onSocialMedia'");
    target.imgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
    instagramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEmail, "field 'imgEmail' and method 'onSocialMedia'");
    target.imgEmail = Utils.castView(view, R.id.imgEmail, "field 'imgEmail'", ImageView.class);
    emailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPhone, "field 'imgPhone' and method 'onSocialMedia'");
    target.imgPhone = Utils.castView(view, R.id.imgPhone, "field 'imgPhone'", ImageView.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceCell.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null before clearing any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtEmail = null;
    target.txtPhone = null;
    target.imgUser = null;
    target.imgFacebook = null;
    target.imgTwitter = null;
    target.imgLinkedIn = null;
    target.imgInstagram = null;
    target.imgEmail = null;
    target.imgPhone = null;

    // Clearing the listeners drops the anonymous listeners that hold target, so the holder can be
    // released even if the views live on.
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    linkedInClickView.setOnClickListener(null);
    linkedInClickView = null;
    instagramClickView.setOnClickListener(null);
    instagramClickView = null;
    emailClickView.setOnClickListener(null);
    emailClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
  }
}
