/*
 * Looks up each view field of a MachineRowViewHolder in its inflated row at construction, and
 * clears those fields again on unbind. Every lookup is required, so the source view must come from
 * the row_console layout: ButterKnife throws if an ID is missing or the view has the wrong type.
 * unbind works only once, because it nulls target and a second call throws.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

/**
 * ButterKnife generated classes for view ID.
 */

public class MachinesListAdapter$MachineRowViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private MachinesListAdapter.MachineRowViewHolder target;

  @UiThread
  public MachinesListAdapter$MachineRowViewHolder_ViewBinding(MachinesListAdapter.MachineRowViewHolder target,
      View source) {
    this.target = target;

    // The divider only needs visibility changes, so it is fetched as a plain View. The other views
    // are cast to their widget types, and the quoted field name appears in the error if a lookup
    // fails.
    target.mDividerTop = Utils.findRequiredView(source, R.id.divider_top, "field 'mDividerTop'");
    target.mSignal = Utils.findRequiredViewAsType(source, R.id.signal_image_view, "field 'mSignal'", ImageView.class);
    target.mImageViewConsole = Utils.findRequiredViewAsType(source, R.id.console_image_view, "field 'mImageViewConsole'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.row_machine_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtViewConsoleStatus = Utils.findRequiredViewAsType(source, R.id.text_view_connecting, "field 'mTxtViewConsoleStatus'", TextView.class);
    target.mMachineModel = Utils.findRequiredViewAsType(source, R.id.machine_model, "field 'mMachineModel'", TextView.class);
    target.mMachineType = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'mMachineType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MachinesListAdapter.MachineRowViewHolder target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row views be collected even if the holder itself
    // outlives them.
    target.mDividerTop = null;
    target.mSignal = null;
    target.mImageViewConsole = null;
    target.mProgressBar = null;
    target.mTxtViewConsoleStatus = null;
    target.mMachineModel = null;
    target.mMachineType = null;
  }
}
