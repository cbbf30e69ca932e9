/*
 * Wires a CompanyCell.ViewHolder to its row: three display views and four social-media icons are
 * looked up by id into the holder, and each icon also gets a click listener that calls the
 * holder's onSocialMedia with the tapped view. The icon views are kept in this object's own fields
 * so unbind can detach those listeners after clearing the holder's fields.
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

public class CompanyCell$ViewHolder_ViewBinding implements Unbinder {
  private CompanyCell.ViewHolder target;

  /**
   * Held only so unbind can remove the click listener from the Facebook icon; the next three
   * fields do the same for their icons.
   */
  private View facebookView;

  private View twitterView;

  private View linkedInView;

  private View instagramView;

  @UiThread
  public CompanyCell$ViewHolder_ViewBinding(final CompanyCell.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txtJob, "field 'txtJob'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both; the cast then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imgFacebook, "field 'imgFacebook' and method 'onSocialMedia'");
    target.imgFacebook = Utils.castView(view, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    facebookView = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending, so a fast double tap calls onSocialMedia once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTwitter, "field 'imgTwitter' and method 'onSocialMedia'");
    target.imgTwitter = Utils.castView(view, R.id.imgTwitter, "field 'imgTwitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLinkedIn, "field 'imgLinkedIn' and method 'onSocialMedia'");
    target.imgLinkedIn = Utils.castView(view, R.id.imgLinkedIn, "field 'imgLinkedIn'", ImageView.class);
    linkedInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSocialMedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgInstagram, "field 'imgInstagram' and method 'onSocialMedia'");
    target.imgInstagram = Utils.castView(view, R.id.imgInstagram, "field 'imgInstagram'", ImageView.class);
    instagramView = view;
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
    CompanyCell.ViewHolder target = this.target;
    // Target is cleared before anything else, so the holder's seven fields and the four listeners
    // are released only once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtJob = null;
    target.imgUser = null;
    target.imgFacebook = null;
    target.imgTwitter = null;
    target.imgLinkedIn = null;
    target.imgInstagram = null;

    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    linkedInView.setOnClickListener(null);
    linkedInView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
  }
}
