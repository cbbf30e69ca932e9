/*
 * Binds AgendaCompanyFragment's recycler, progress bar and alphabet container from the inflated
 * view by id, and findRequiredViewAsType fails at once if a view is missing or of the wrong type.
 * The fragment keeps this object as its Unbinder; unbind nulls those fields and throws if it is
 * called a second time.
 */
package com.dorsalia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

public class AgendaCompanyFragment_ViewBinding implements Unbinder {
  private AgendaCompanyFragment target;

  @UiThread
  public AgendaCompanyFragment_ViewBinding(AgendaCompanyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CrystalPreloader.class);
    target.LayoutAlphabet = Utils.findRequiredViewAsType(source, R.id.LayoutAlphabet, "field 'LayoutAlphabet'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
    target.LayoutAlphabet = null;
  }
}
