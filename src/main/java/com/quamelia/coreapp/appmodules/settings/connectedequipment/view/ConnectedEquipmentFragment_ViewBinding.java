/*
 * Binds ConnectedEquipmentFragment's views for ButterKnife. The constructor looks up each bound id
 * in the inflated layout, casts the view to the declared type and assigns it to the fragment. It
 * also attaches a click listener to the sync card that calls syncNowButtonClick. unbind later
 * nulls every bound field and removes that listener, and it can succeed only once per binding.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectedEquipmentFragment_ViewBinding implements Unbinder {
  private ConnectedEquipmentFragment target;

  /**
   * Kept only so that unbind can detach the sync card's click listener.
   */
  private View view2131296726;

  @UiThread
  public ConnectedEquipmentFragment_ViewBinding(final ConnectedEquipmentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has a different type, so the layout must contain every one of these ids.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.connected_equipment_container, "field 'mContainerLayout'", RelativeLayout.class);
    target.mConsoleStatusContainer = Utils.findRequiredViewAsType(source, R.id.console_status_container, "field 'mConsoleStatusContainer'", LinearLayout.class);
    target.mTxtViewDeviceTitle = Utils.findRequiredViewAsType(source, R.id.device_title_txt_view, "field 'mTxtViewDeviceTitle'", TextView.class);
    // The sync card is looked up once and then used both as a field and as the click source.
    view = Utils.findRequiredView(source, R.id.sync_button, "field 'mBtnSyncButton' and method 'syncNowButtonClick'");
    target.mBtnSyncButton = Utils.castView(view, R.id.sync_button, "field 'mBtnSyncButton'", CardView.class);
    view2131296726 = view;
    // The debouncing listener drops extra clicks until it re-enables itself on the main thread, so
    // a quick double tap calls syncNowButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncNowButtonClick();
      }
    });
    target.mBtnForgetDevice = Utils.findRequiredViewAsType(source, R.id.forget_device, "field 'mBtnForgetDevice'", CardView.class);
    target.mTxtViewSyncNow = Utils.findRequiredViewAsType(source, R.id.sync_now_txt, "field 'mTxtViewSyncNow'", TextView.class);
    target.mTxtViewLastSyncStatus = Utils.findRequiredViewAsType(source, R.id.last_sync_status, "field 'mTxtViewLastSyncStatus'", TextView.class);
    target.mTxtViewLastSyncDate = Utils.findRequiredViewAsType(source, R.id.last_sync_date, "field 'mTxtViewLastSyncDate'", TextView.class);
    target.mTxtViewDeviceStatus = Utils.findRequiredViewAsType(source, R.id.device_status_text_view, "field 'mTxtViewDeviceStatus'", TextView.class);
    target.mTxtViewMcuFirmware = Utils.findRequiredViewAsType(source, R.id.mcu_firmware, "field 'mTxtViewMcuFirmware'", TextView.class);
    target.mTxtViewBleFirmware = Utils.findRequiredViewAsType(source, R.id.ble_firmware, "field 'mTxtViewBleFirmware'", TextView.class);
    target.mTxtViewManufacturer = Utils.findRequiredViewAsType(source, R.id.manufacturer, "field 'mTxtViewManufacturer'", TextView.class);
    target.mTxtViewProductModel = Utils.findRequiredViewAsType(source, R.id.product_model, "field 'mTxtViewProductModel'", TextView.class);
    target.mTxtViewForgetDevice = Utils.findRequiredViewAsType(source, R.id.txt_forget_device, "field 'mTxtViewForgetDevice'", TextView.class);
    target.mTxtViewConsoleStatus = Utils.findRequiredViewAsType(source, R.id.text_vew_console_status, "field 'mTxtViewConsoleStatus'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.sync_now_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedEquipmentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call detects that the bindings were already
    // cleared.
    this.target = null;

    target.mContainerLayout = null;
    target.mConsoleStatusContainer = null;
    target.mTxtViewDeviceTitle = null;
    target.mBtnSyncButton = null;
    target.mBtnForgetDevice = null;
    target.mTxtViewSyncNow = null;
    target.mTxtViewLastSyncStatus = null;
    target.mTxtViewLastSyncDate = null;
    target.mTxtViewDeviceStatus = null;
    target.mTxtViewMcuFirmware = null;
    target.mTxtViewBleFirmware = null;
    target.mTxtViewManufacturer = null;
    target.mTxtViewProductModel = null;
    target.mTxtViewForgetDevice = null;
    target.mTxtViewConsoleStatus = null;
    target.mProgressBar = null;

    // Removing the listener releases the fragment reference captured by the anonymous listener
    // class.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
  }
}
