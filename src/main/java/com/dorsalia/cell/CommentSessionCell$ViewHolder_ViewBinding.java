/*
 * Connects a CommentSessionCell.ViewHolder to its row view: the constructor finds five child views
 * by id and assigns them to the holder, and unbind sets those fields back to null. Every lookup is
 * required, so a row layout lacking one of these ids throws while the binding is built.
 */
package com.dorsalia.cell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iime.mobile.R;

public class CommentSessionCell$ViewHolder_ViewBinding implements Unbinder {
  private CommentSessionCell.ViewHolder target;

  @UiThread
  public CommentSessionCell$ViewHolder_ViewBinding(CommentSessionCell.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.imgComment, "field 'imgComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSessionCell.ViewHolder target = this.target;
    // Only one unbind per binding is allowed; once target is null a repeat call throws instead of
    // clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtDate = null;
    target.txtComment = null;
    target.imgUser = null;
    target.imgComment = null;
  }
}
