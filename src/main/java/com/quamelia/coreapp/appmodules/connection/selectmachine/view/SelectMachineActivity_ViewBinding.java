/*
 * Binds the activity's list and main layout to its two view fields by id, searching under the
 * window's decor view unless another root is given, and sets them back to null on unbind.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SelectMachineActivity_ViewBinding implements Unbinder {
  private SelectMachineActivity target;

  @UiThread
  public SelectMachineActivity_ViewBinding(SelectMachineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMachineActivity_ViewBinding(SelectMachineActivity target, View source) {
    this.target = target;

    // The field name is passed so the error text can name it if the view is missing or has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.select_machine_main_layout, "field 'mMainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMachineActivity target = this.target;
    // The first unbind clears the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mMainView = null;
  }
}
