/*
 * Connects the event-session layout to an EventSessionActivity. The constructor finds each view by
 * id under a root view, assigns it to the activity's fields, and attaches debouncing click
 * listeners that call the activity's handlers. The same handler, onOpenComment, is reached from
 * four different views. Each view with a listener is also kept here so unbind can remove it.
 * unbind clears all fields and listeners and throws if run twice.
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

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

import me.relex.circleindicator.CircleIndicator;

import xyz.santeri.wvp.WrappingViewPager;

/**
 * Holds the activity and one reference for each clickable view until unbind.
 */
public class EventSessionActivity_ViewBinding implements Unbinder {
  private EventSessionActivity target;

  /**
   * These ten fields are only used by unbind to remove their click listeners.
   */
  private View btnBookmarkView;

  private View LayoutAddCommentView;

  private View txtReadAllCommentView;

  private View btnSeeAllCommentView;

  private View btnBuyTicketView;

  private View btnCancelRsvpView;

  private View btnQrView;

  private View btnJoinView;

  private View btnBackView;

  private View viewAddCommentView;

  @UiThread
  public EventSessionActivity_ViewBinding(EventSessionActivity target) {
    // Searches from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSessionActivity_ViewBinding(final EventSessionActivity target, View source) {
    this.target = target;

    View view;
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'", TextView.class);
    // The bookmark view is stored as an ImageView and forwards clicks to onBookmark.
    view = Utils.findRequiredView(source, R.id.btnBookmark, "field 'btnBookmark' and method 'onBookmark'");
    target.btnBookmark = Utils.castView(view, R.id.btnBookmark, "field 'btnBookmark'", ImageView.class);
    btnBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmark();
      }
    });
    // Each lookup throws IllegalStateException if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CrystalPreloader.class);
    target.LayoutToolbar = Utils.findRequiredViewAsType(source, R.id.LayoutToolbar, "field 'LayoutToolbar'", ViewGroup.class);
    target.LayoutEmptyState = Utils.findRequiredViewAsType(source, R.id.LayoutEmptyState, "field 'LayoutEmptyState'", ViewGroup.class);
    target.txtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'txtEmptyState'", TextView.class);
    target.imgEmptyState = Utils.findRequiredViewAsType(source, R.id.imgEmptyState, "field 'imgEmptyState'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtVenue = Utils.findRequiredViewAsType(source, R.id.txtVenue, "field 'txtVenue'", TextView.class);
    target.txtVenueDesc = Utils.findRequiredViewAsType(source, R.id.txtVenueDesc, "field 'txtVenueDesc'", TextView.class);
    target.imgBackSend = Utils.findRequiredViewAsType(source, R.id.imgBackSend, "field 'imgBackSend'", ImageView.class);
    // The add-comment layout is the first of four views that call onOpenComment; the others are
    // txtReadAllComment, btnSeeAllComment and viewAddComment.
    view = Utils.findRequiredView(source, R.id.LayoutAddComment, "field 'LayoutAddComment' and method 'onOpenComment'");
    target.LayoutAddComment = Utils.castView(view, R.id.LayoutAddComment, "field 'LayoutAddComment'", ViewGroup.class);
    LayoutAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenComment();
      }
    });
    // A second, separate listener instance calls the same onOpenComment handler.
    view = Utils.findRequiredView(source, R.id.txtReadAllComment, "field 'txtReadAllComment' and method 'onOpenComment'");
    target.txtReadAllComment = Utils.castView(view, R.id.txtReadAllComment, "field 'txtReadAllComment'", TextView.class);
    txtReadAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSeeAllComment, "field 'btnSeeAllComment' and method 'onOpenComment'");
    target.btnSeeAllComment = Utils.castView(view, R.id.btnSeeAllComment, "field 'btnSeeAllComment'", Button.class);
    btnSeeAllCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyTicket, "field 'btnBuyTicket' and method 'onBuyTicket'");
    target.btnBuyTicket = Utils.castView(view, R.id.btnBuyTicket, "field 'btnBuyTicket'", Button.class);
    btnBuyTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicket();
      }
    });
    // The indicator and view pager are bound as fields only; nothing here links them to each
    // other.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", WrappingViewPager.class);
    target.layoutRsvp = Utils.findRequiredViewAsType(source, R.id.layoutRsvp, "field 'layoutRsvp'", ViewGroup.class);
    // Cancel RSVP is bound as a TextView, not a Button, and forwards clicks to onCancelRsvp.
    view = Utils.findRequiredView(source, R.id.btnCancelRsvp, "field 'btnCancelRsvp' and method 'onCancelRsvp'");
    target.btnCancelRsvp = Utils.castView(view, R.id.btnCancelRsvp, "field 'btnCancelRsvp'", TextView.class);
    btnCancelRsvpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRsvp();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQr, "field 'btnQr' and method 'onShowQr'");
    target.btnQr = Utils.castView(view, R.id.btnQr, "field 'btnQr'", ImageView.class);
    btnQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQr();
      }
    });
    target.txtSeats = Utils.findRequiredViewAsType(source, R.id.txtSeats, "field 'txtSeats'", TextView.class);
    // Here btnJoin is a TextView whose clicks go to onSessionJoin.
    view = Utils.findRequiredView(source, R.id.btnJoin, "field 'btnJoin' and method 'onSessionJoin'");
    target.btnJoin = Utils.castView(view, R.id.btnJoin, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSessionJoin();
      }
    });
    // Back has no activity field, so only btnBackView holds it for unbind.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // viewAddComment also has no activity field; it is the fourth view calling onOpenComment.
    view = Utils.findRequiredView(source, R.id.viewAddComment, "method 'onOpenComment'");
    viewAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSessionActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below makes a repeated call fail at the check.
    this.target = null;

    // Clearing the activity's view fields lets the views be freed while the activity lives on.
    target.txtToolbarTitle = null;
    target.btnBookmark = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.LayoutToolbar = null;
    target.LayoutEmptyState = null;
    target.txtEmptyState = null;
    target.imgEmptyState = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtVenue = null;
    target.txtVenueDesc = null;
    target.imgBackSend = null;
    target.LayoutAddComment = null;
    target.txtReadAllComment = null;
    target.btnSeeAllComment = null;
    target.btnBuyTicket = null;
    target.indicator = null;
    target.viewPager = null;
    target.layoutRsvp = null;
    target.btnCancelRsvp = null;
    target.btnQr = null;
    target.txtSeats = null;
    target.btnJoin = null;

    // Removing each listener drops the anonymous class capturing the activity, and nulling the
    // field drops this object's own view reference.
    btnBookmarkView.setOnClickListener(null);
    btnBookmarkView = null;
    LayoutAddCommentView.setOnClickListener(null);
    LayoutAddCommentView = null;
    txtReadAllCommentView.setOnClickListener(null);
    txtReadAllCommentView = null;
    btnSeeAllCommentView.setOnClickListener(null);
    btnSeeAllCommentView = null;
    btnBuyTicketView.setOnClickListener(null);
    btnBuyTicketView = null;
    btnCancelRsvpView.setOnClickListener(null);
    btnCancelRsvpView = null;
    btnQrView.setOnClickListener(null);
    btnQrView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // The last listener removed is the fourth onOpenComment view; after this no view refers back
    // to the activity through this binding.
    viewAddCommentView.setOnClickListener(null);
    viewAddCommentView = null;
  }
}
