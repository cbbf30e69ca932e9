/*
 * Binds AgendaFloorPlanFragment's recycler and progress bar by id, and findRequiredViewAsType
 * fails immediately if a view is missing or of the wrong type. unbind clears both fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.dorsalia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.crystal.crystalpreloaders.widgets.CrystalPreloader;
import com.iime.mobile.R;
import com.jaychang.srv.SimpleRecyclerView;

public class AgendaFloorPlanFragment_ViewBinding implements Unbinder {
  private AgendaFloorPlanFragment target;

  @UiThread
  public AgendaFloorPlanFragment_ViewBinding(AgendaFloorPlanFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SimpleRecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CrystalPreloader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgendaFloorPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbar = null;
  }
}
