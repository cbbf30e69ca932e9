/*
 * Finds the image view and the video player inside a gallery item view and stores them on a
 * GalleryAdapter.SimpleViewHolder; unbind clears them again.
 */
package com.dorsalia.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iime.mobile.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class GalleryAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.SimpleViewHolder target;

  @UiThread
  public GalleryAdapter$SimpleViewHolder_ViewBinding(GalleryAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type,
    // so a layout mismatch fails when the holder is created.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.imgPicture, "field 'imgPicture'", ImageView.class);
    target.jcVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'jcVideoPlayer'", JCVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.SimpleViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPicture = null;
    target.jcVideoPlayer = null;
  }
}
