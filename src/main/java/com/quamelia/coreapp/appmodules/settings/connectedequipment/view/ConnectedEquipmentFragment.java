/*
 * Shows details of the paired device on a settings screen and drives its sync-now and
 * forget-device buttons. An injected presenter loads the data and calls back through the view
 * methods, such as showDeviceInfo, showNotPairedEquipment and the snackbar and progress methods.
 * The fragment also forwards its resume and pause to that presenter. The sync button hands off to
 * Util, and onActivityResult then chains through the Bluetooth result, the location-settings check
 * and the location permission request, passing permission outcomes to the host activity. Whether
 * the forget confirmation dialog is open is kept in a flag that is saved and restored, so the
 * dialog can be shown again after recreation; the host is expected to be a SettingsActivity or a
 * SettingsDetailActivity.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.ConnectedEquipmentContract;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ConnectedEquipmentFragment
        extends BaseSupportFragment
        implements
        ConnectedEquipmentContract.View,
        PermissionCallbacks,
        LocationSettingsUtil.LocationSettingsResponse,
        SnackbarCallback {

    /**
     * Bundle key under which mIsForgetDialogVisible is saved and later read back by restoreState.
     */
    private static final String IS_FORGET_DIALOG_VISIBLE = "IS_FORGET_DIALOG_VISIBLE";
    /**
     * Alpha for dimmed buttons: the sync card while nothing is paired or a sync is running, and
     * the forget card during sync; NO_ALPHA restores full opacity.
     */
    private static final float FIFTY_PERCENT_ALPHA = 0.5f;
    private static final float NO_ALPHA = 1f;
    @BindView(R.id.connected_equipment_container)
    RelativeLayout mContainerLayout;
    @BindView(R.id.console_status_container)
    LinearLayout mConsoleStatusContainer;
    @BindView(R.id.device_title_txt_view)
    TextView mTxtViewDeviceTitle;
    @BindView(R.id.sync_button)
    CardView mBtnSyncButton;
    @BindView(R.id.forget_device)
    CardView mBtnForgetDevice;
    @BindView(R.id.sync_now_txt)
    TextView mTxtViewSyncNow;
    @BindView(R.id.last_sync_status)
    TextView mTxtViewLastSyncStatus;
    @BindView(R.id.last_sync_date)
    TextView mTxtViewLastSyncDate;
    @BindView(R.id.device_status_text_view)
    TextView mTxtViewDeviceStatus;
    @BindView(R.id.mcu_firmware)
    TextView mTxtViewMcuFirmware;
    @BindView(R.id.ble_firmware)
    TextView mTxtViewBleFirmware;
    @BindView(R.id.manufacturer)
    TextView mTxtViewManufacturer;
    @BindView(R.id.product_model)
    TextView mTxtViewProductModel;
    @BindView(R.id.txt_forget_device)
    TextView mTxtViewForgetDevice;
    @BindView(R.id.text_vew_console_status)
    TextView mTxtViewConsoleStatus;
    @BindView(R.id.sync_now_progress_bar)
    ProgressBar mProgressBar;
    @Inject
    ConnectedEquipmentPresenter mConnectedEquipmentPresenter;
    @Inject
    PermissionPresenter mPermissionPresenter;
    /**
     * True from the moment the forget dialog is shown until it is confirmed or dismissed; it is
     * saved in onSaveInstanceState so that configureViews can reopen the dialog.
     */
    private boolean mIsForgetDialogVisible = false;
    /**
     * Created in configureViews, so showForgetDeviceProgressDialog and
     * hideForgetDeviceProgressDialog depend on configureViews having run first.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Installed on the forget card by showNotPairedEquipment, so with no paired device that card
     * opens the connection wizard instead.
     */
    private final View.OnClickListener mSetupPairingListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToConnectionWizardSection();
        }
    };
    /**
     * Installed on the forget card by showDeviceInfo, which undoes the swap made by
     * showNotPairedEquipment once a device is present.
     */
    private final View.OnClickListener mForgetDeviceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            forgetDeviceClick();
        }
    };

    /**
     * Factory method to create the fragment
     *
     * @return connected equipment section fragment
     */
    public static ConnectedEquipmentFragment newInstance() {
        // No arguments bundle is set; the fragment gets its data from the presenter and its saved
        // instance state.
        ConnectedEquipmentFragment fragment = new ConnectedEquipmentFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so injected presenters and fields
        // such as mIsForgetDialogVisible stay in place while only the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connected_equipment,
                container, false);
        // Binds the @BindView fields and the @OnClick handler for the sync card to the freshly
        // inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first, because configureViews and loadDeviceInfo call the
        // presenter, which stays null until setActivityGraph runs.
        setActivityGraph();
        // Restored before configureViews so that checkIfShouldShowForgetDialog sees the saved
        // flag.
        restoreState(savedInstanceState);
        configureViews();
        mConnectedEquipmentPresenter.loadDeviceInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        mConnectedEquipmentPresenter.onResume();
    }

    @Override
    protected void setActivityGraph() {
        // Fills the @Inject fields from the host's SettingsComponent, then registers this fragment
        // as the presenter's view so the presenter's callbacks land here.
        getComponent(SettingsComponent.class).inject(this);
        mConnectedEquipmentPresenter.setConnectedEquipmentView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_FORGET_DIALOG_VISIBLE, mIsForgetDialogVisible);
    }

    /**
     * With no saved state, as on first creation, the flag keeps its current value, which is false
     * for a new instance.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsForgetDialogVisible = savedInstanceState
                    .getBoolean(IS_FORGET_DIALOG_VISIBLE);
        }
    }

    @Override
    protected void configureViews() {
        // A new dialog is built on every call because it is tied to the current activity, which
        // changes after recreation even though the fragment itself is retained.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog
                .setMessage(getString(R.string.connected_equipment_resetting_database_data_message));
        // The presenter decides whether to call back showDeviceTitle and changeScreenBackground.
        mConnectedEquipmentPresenter.checkIfShouldShowTitle();
        mConnectedEquipmentPresenter.checkScreenBackgroundColor();
        checkIfShouldShowForgetDialog();
    }

    private void checkIfShouldShowForgetDialog() {
        // Reopens the dialog that was showing when state was saved; forgetDeviceClick sets the
        // flag back to true.
        if (mIsForgetDialogVisible) {
            forgetDeviceClick();
        }
    }

    @Override
    public void showDeviceTitle() {
        mTxtViewDeviceTitle.setText(R.string.app_name_title);
    }

    @Override
    public void changeScreenBackground(int colorRes) {
        // colorRes is a color resource id, resolved with no theme.
        mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                colorRes, null));
    }

    @Override
    public void showDeviceInfo(DeviceInfo deviceInfo,
                               boolean showConsoleSwStatus) {
        // A null deviceInfo leaves every view unchanged, including whichever listener the forget
        // card currently has.
        if (deviceInfo != null) {

            // Medium date-time style in the device's default locale, applied to the last sync
            // date.
            DateTimeFormatter formatter = DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault());

            mTxtViewLastSyncStatus.setText(deviceInfo.getLastSyncStatus());
            mTxtViewLastSyncDate.setText(deviceInfo.getLastSyncStatusDate().toString(formatter));
            mTxtViewMcuFirmware.setText(deviceInfo.getMcvFirmware());
            mTxtViewBleFirmware.setText(deviceInfo.getBleFirmware());
            mTxtViewManufacturer.setText(deviceInfo.getManufacturer());
            mTxtViewProductModel.setText(deviceInfo.getProductModel());
            mTxtViewDeviceStatus.setText(getDeviceStatus(deviceInfo.getDeviceType()));

            mBtnForgetDevice.setOnClickListener(mForgetDeviceListener);

            // When false, the whole console status row is removed from the layout (GONE) rather
            // than only hidden.
            if (showConsoleSwStatus) {
                mConsoleStatusContainer.setVisibility(View.VISIBLE);
                mTxtViewConsoleStatus.setText(deviceInfo.getConsoleStatus());
            } else {
                mConsoleStatusContainer.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Matches on the numeric type code, and M5 and M5B share one label. Any type that matches none
     * of L3, L5, M5 or M5B falls through to the M7 label. For example, a type whose code equals
     * L5's returns the connected_equipment_paired_lateral_lx5 string.
     */
    private String getDeviceStatus(DeviceType deviceType) {
        if (deviceType.getType() == DeviceTypeEnum.L3.getType()) {
            return getString(R.string.connected_equipment_paired_lateral_lx3);
        } else if (deviceType.getType() == DeviceTypeEnum.L5.getType()) {
            return getString(R.string.connected_equipment_paired_lateral_lx5);
        } else if (deviceType.getType() == DeviceTypeEnum.M5.getType()
                || deviceType.getType() == DeviceTypeEnum.M5B.getType()) {
            return getString(R.string.connected_equipment_paired_max_m5);
        } else {
            return getString(R.string.connected_equipment_paired_max_m7);
        }
    }

    @Override
    public void showNotPairedEquipment() {
        // Reuses the forget card as a setup-pairing button; showDeviceInfo puts the forget
        // listener back.
        mBtnForgetDevice.setOnClickListener(mSetupPairingListener);
        mTxtViewForgetDevice.setText(R.string.connected_equipment_setup_pairing);

        // Sync is made both unclickable and dimmed, since there is no paired device to sync with.
        mBtnSyncButton.setClickable(false);
        mBtnSyncButton.setAlpha(FIFTY_PERCENT_ALPHA);

        mTxtViewDeviceStatus.setText(R.string.connected_equipment_device_status_console_not_paired);

        // Dash placeholders replace any values left over from a previously shown device.
        mTxtViewLastSyncStatus.setText("-");
        mTxtViewLastSyncDate.setText("-");
        mTxtViewMcuFirmware.setText("-");
        mTxtViewBleFirmware.setText("-");
        mTxtViewManufacturer.setText("-");
        mTxtViewProductModel.setText("-");
        mTxtViewConsoleStatus.setText("-");
    }

    @OnClick(R.id.sync_button)
    public void syncNowButtonClick() {
        // Passes the host activity to Util; this fragment starts no sync itself.
        Util.enableBluetooth(getActivity());
    }

    /**
     * Also called from checkIfShouldShowForgetDialog to reopen the dialog after recreation.
     */
    public void forgetDeviceClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.connected_equipment_forget_alert_title));
        builder.setMessage(getString(R.string.connected_equipment_forget_alert_message));
        builder.setPositiveButton(getString(R.string.ok_label),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The actual removal is left to the presenter;
                        // showForgetDeviceProgressDialog and hideForgetDeviceProgressDialog are
                        // this view's hooks for its progress.
                        mConnectedEquipmentPresenter.forgetDeviceInfo();
                        mIsForgetDialogVisible = false;
                    }
                });
        // A null listener still closes the dialog, and the dismiss listener below then clears the
        // flag.
        builder.setNegativeButton(getString(R.string.cancel_label), null);
        // Clears the flag on every way out of the dialog, whether a button, back or an outside
        // touch, so a later state save does not reopen it.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIsForgetDialogVisible = false;
            }
        });
        // Set before show, so a state save while the dialog is up records it as visible.
        mIsForgetDialogVisible = true;
        builder.show();
    }

    @Override
    public void goToConnectionWizardSection() {
        startActivity(new Intent(getActivity(), ConnectionWizardActivity.class));
        // finishAffinity closes this activity and the ones beneath it in the task that share its
        // affinity, so pressing back from the wizard does not return to settings.
        getActivity().finishAffinity();
    }

    @Override
    public void showSycProcessSnackBar(int textSnackBar) {
        // Passing this fragment as the callback means that dismissing this snackbar calls
        // onSnackBarDissed, which restores the buttons.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).showSnackBar(mBtnSyncButton, textSnackBar, this, 0, -1, -1);
        } else {
            ((SettingsDetailActivity) getActivity()).showSnackBar(mBtnSyncButton, textSnackBar, this, 0, -1, -1);
        }
    }

    @Override
    public void showSyncInProgressSnackBar(int textSnackBar) {
        // No callback is passed here, so dismissing this snackbar leaves the buttons and the
        // progress bar as they are.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).showSnackBar(mBtnSyncButton, textSnackBar, null, 0, -1, -1);
        } else {
            ((SettingsDetailActivity) getActivity()).showSnackBar(mBtnSyncButton, textSnackBar, null, 0, -1, -1);
        }
    }

    @Override
    public void changeClickButtonsStatus(boolean clickStatus) {
        mBtnForgetDevice.setClickable(clickStatus);
        mBtnSyncButton.setClickable(clickStatus);
    }

    @Override
    public void disableSyncNowButton() {
        // Clears the label, dims both cards and shows the progress bar. Clickability is left to
        // changeClickButtonsStatus, and onSnackBarDissed undoes all of these steps.
        mTxtViewSyncNow.setText("");
        mBtnSyncButton.setAlpha(FIFTY_PERCENT_ALPHA);
        disableForgetButton();
        showProgressBar();
    }

    private void disableForgetButton() {
        mBtnForgetDevice.setAlpha(FIFTY_PERCENT_ALPHA);
    }

    private void enableForgetButton() {
        mBtnForgetDevice.setAlpha(NO_ALPHA);
    }

    @Override
    public void onSnackBarDissed() {
        // Reverses disableSyncNowButton: hides the progress bar, restores the label and alpha, and
        // makes both cards clickable again.
        mProgressBar.setVisibility(View.GONE);
        paintSyncButton();
        changeClickButtonsStatus(true);
        enableForgetButton();
    }

    private void paintSyncButton() {
        mTxtViewSyncNow.setText(R.string.connected_equipment_sync_now);
        mBtnSyncButton.setAlpha(NO_ALPHA);
    }

    private void showProgressBar() {
        // The fade-in is loaded with the application context and started before the bar is made
        // visible.
        Animation syncNowInProgressViewFadeIn = AnimationUtils.loadAnimation(getActivity()
                        .getApplicationContext(),
                R.anim.devices_activity_progress_bar_fade_in_animation);
        mProgressBar.startAnimation(syncNowInProgressViewFadeIn);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSnackBarShown() {

    }

    @Override
    public void onActionClick(int messageCode) {

    }

    @Override
    public void permissionAccepted(int requestCode) {
        // Permission results are not handled here; they go to the host, cast to whichever of the
        // two settings activities it is.
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).permissionAccepted(requestCode);
        } else {
            ((SettingsDetailActivity) getActivity()).permissionAccepted(requestCode);
        }
    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).permissionDenied(requestCode, deniedPermissions);
        } else {
            ((SettingsDetailActivity) getActivity()).permissionDenied(requestCode, deniedPermissions);
        }
    }

    @Override
    public void showRationale(int requestCode, String[] neededPermissions,
                              Action retryAction) {
        if (getActivity() instanceof SettingsActivity) {
            ((SettingsActivity) getActivity()).showRationale(requestCode, neededPermissions,
                    retryAction);
        } else {
            ((SettingsDetailActivity) getActivity()).showRationale(requestCode, neededPermissions,
                    retryAction);
        }
    }

    @Override
    public void OnLocationStatusSuccess() {
        // Once location settings are satisfied, the next step is the fine/coarse location
        // permission, whose outcome comes back through the PermissionCallbacks methods above.
        mPermissionPresenter
                .requestAccessFineCoarseLocationPermission();
    }

    @Override
    public void OnLocationStatusUnavailable() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 continues through checkBluetoothRequest, 1001 through
        // checkLocationRequest, and 1002 reruns the location settings check; any other code is
        // ignored.
        switch (requestCode) {
            case 1:
                checkBluetoothRequest(resultCode);
                break;
            case 1001:
                checkLocationRequest(resultCode);
                break;
            case 1002:
                checkLocationSettingStatus();
                break;
            default:
                break;
        }
    }

    /**
     * Any result other than RESULT_OK, including a cancel, makes the host finish through
     * finishRequireBluetoothAndPermissions. RESULT_OK moves straight to the permission request.
     */
    private void checkLocationRequest(int result) {
        if (result != Activity.RESULT_OK) {
            if (getActivity() instanceof SettingsActivity) {
                ((SettingsActivity) getActivity()).finishRequireBluetoothAndPermissions();
            } else {
                ((SettingsDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
            }
        } else {
            mPermissionPresenter
                    .requestAccessFineCoarseLocationPermission();
        }
    }

    /**
     * On RESULT_OK the chain continues with the location settings check; any other result ends it
     * through the host.
     */
    private void checkBluetoothRequest(int result) {
        if (result != Activity.RESULT_OK) {
            if (getActivity() instanceof SettingsActivity) {
                ((SettingsActivity) getActivity()).finishRequireBluetoothAndPermissions();
            } else {
                ((SettingsDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
            }
        } else {
            checkLocationSettingStatus();
        }
    }

    /**
     * The host activity runs the check and reports to this fragment through
     * OnLocationStatusSuccess or OnLocationStatusUnavailable.
     */
    public void checkLocationSettingStatus() {
        BaseActivity baseActivity;
        if (getActivity() instanceof SettingsActivity) {
            baseActivity = (SettingsActivity) getActivity();
        } else {
            baseActivity = (SettingsDetailActivity) getActivity();
        }
        baseActivity.checkLocationSettingsStatus(baseActivity, this);
    }

    @Override
    public void showBadDatesDialog() {
        // A direct cast to BaseActivity covers both settings hosts, since each is assigned to a
        // BaseActivity in checkLocationSettingStatus.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.showBadDatesActivity();
    }

    @Override
    public void showForgetDeviceProgressDialog() {
        // Uses the dialog built by the most recent configureViews.
        mProgressDialog.show();
    }

    @Override
    public void hideForgetDeviceProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume, so the presenter receives both lifecycle calls.
        mConnectedEquipmentPresenter.onPause();
    }
}
