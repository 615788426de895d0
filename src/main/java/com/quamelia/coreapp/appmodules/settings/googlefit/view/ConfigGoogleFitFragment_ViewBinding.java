/*
 * Binds the fragment's container layout and three switches by id on the UI thread and clears them
 * on unbind. Each lookup requires the view to exist with the given type, and the field-name string
 * appears in the error when it does not.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConfigGoogleFitFragment_ViewBinding implements Unbinder {
  private ConfigGoogleFitFragment target;

  @UiThread
  public ConfigGoogleFitFragment_ViewBinding(ConfigGoogleFitFragment target, View source) {
    this.target = target;

    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.google_fit_sync_layout, "field 'mContainerLayout'", RelativeLayout.class);
    target.mSwitchCalories = Utils.findRequiredViewAsType(source, R.id.switch_calories, "field 'mSwitchCalories'", SwitchCompat.class);
    target.mSwitchAvgHeartRate = Utils.findRequiredViewAsType(source, R.id.switch_avg_heart_rate, "field 'mSwitchAvgHeartRate'", SwitchCompat.class);
    target.mSwitchAvgRpm = Utils.findRequiredViewAsType(source, R.id.switch_avg_rpm, "field 'mSwitchAvgRpm'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigGoogleFitFragment target = this.target;
    // A second unbind throws because target is cleared on the first; the fields are nulled so the
    // fragment keeps no reference to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mSwitchCalories = null;
    target.mSwitchAvgHeartRate = null;
    target.mSwitchAvgRpm = null;
  }
}
