/*
 * Connects a BookmarkSessionActivity to the views in its layout and to two click handlers, and
 * undoes that on unbind. The constructor finds each view by id under a source view and stores it
 * in a target field of the matching type. It sets debounced listeners on the buy-ticket and back
 * views, and keeps both views in fields so unbind can remove those listeners later. unbind clears
 * the target reference before anything else, so a second call throws IllegalStateException.
 */
package com.dorsalia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

public class BookmarkSessionActivity_ViewBinding implements Unbinder {
  private BookmarkSessionActivity target;

  private View view2131230839;

  private View view2131230836;

  @UiThread
  public BookmarkSessionActivity_ViewBinding(BookmarkSessionActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkSessionActivity_ViewBinding(final BookmarkSessionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // description string names the field in that error.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtToolbarTitle, "field 'txtToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CrystalPreloader.class);
    target.LayoutToolbar = Utils.findRequiredViewAsType(source, R.id.LayoutToolbar, "field 'LayoutToolbar'", ViewGroup.class);
    target.LayoutEmptyState = Utils.findRequiredViewAsType(source, R.id.LayoutEmptyState, "field 'LayoutEmptyState'", ViewGroup.class);
    target.LayoutNonMember = Utils.findRequiredViewAsType(source, R.id.LayoutNonMember, "field 'LayoutNonMember'", ViewGroup.class);
    target.txtEmptyState = Utils.findRequiredViewAsType(source, R.id.txtEmptyState, "field 'txtEmptyState'", TextView.class);
    // A single lookup serves both the btnBuyTicket field and the onBuyTicket handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.btnBuyTicket, "field 'btnBuyTicket' and method 'onBuyTicket'");
    target.btnBuyTicket = Utils.castView(view, R.id.btnBuyTicket, "field 'btnBuyTicket'", Button.class);
    view2131230839 = view;
    // The debouncing listener drops a click that comes before it re-enables itself, so a quick
    // double tap calls onBuyTicket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicket();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    // btnBack has no field on the target, so this field is the only reference unbind can use to
    // detach its listener.
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkSessionActivity target = this.target;
    // Null target means unbind already ran, so a repeated call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtToolbarTitle = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.LayoutToolbar = null;
    target.LayoutEmptyState = null;
    target.LayoutNonMember = null;
    target.txtEmptyState = null;
    target.btnBuyTicket = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
  }
}
