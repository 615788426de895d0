/*
 * Binds and clears the fragment's mGraphsConfigMesh. The constructor looks up graphs_config_mesh
 * in the inflated view, which must contain it. unbind nulls the field and the target, so a second
 * unbind throws.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalFragment_ViewBinding implements Unbinder {
  private JournalFragment target;

  @UiThread
  public JournalFragment_ViewBinding(JournalFragment target, View source) {
    this.target = target;

    target.mGraphsConfigMesh = Utils.findRequiredView(source, R.id.graphs_config_mesh, "field 'mGraphsConfigMesh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGraphsConfigMesh = null;
  }
}
