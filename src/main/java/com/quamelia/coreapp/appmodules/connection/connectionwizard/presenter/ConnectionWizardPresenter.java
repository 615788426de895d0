/*
 * Runs a console connection wizard. startScan broadcasts a scan request, and after a fixed wait on
 * a Handler it picks the next step from the consoles that the BLE receiver callbacks collected:
 * one is saved and connected directly, several open a list screen, and none shows an empty state.
 * Connection outcome callbacks set flags and hide the snack bar after a delay.
 * executeConnectionActionAccordingWithResult then reads those flags, picks one view action and
 * resets them. Lifecycle methods register receivers on resume, drop pending timeouts on stop, and
 * save or restore whether a scan was in progress.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.bleservices.ble.NLSConsoleDeviceType;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.syncservices.ble.BLECallbacksHandlerService;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * This class is responsible of responding future implementations regarding to the
 * connection_wizard screen.
 */
public class ConnectionWizardPresenter extends BasePresenter implements ConnectionWizardContract.Presenter {

    public static final String TAG = "ConnectionWizardPresenter";

    /**
     * Both delays are in milliseconds because they go to Handler.postDelayed: the snack bar is
     * hidden 4 seconds after a result, and a scan runs for 6 seconds before it is judged.
     */
    private static final int BASIC_SNACK_BAR_SHOW_TIME = 4000;
    private static final int SCANNING_DURATION = 6000;
    /**
     * Carries only the scan timeout, so onStop can clear all of its callbacks without touching the
     * snack bar delay, which uses its own Handler.
     */
    private final Handler mHandler;
    /**
     * True when onStop removed a pending scan timeout that onResume must post again.
     */
    private boolean mScanTimeoutRemoved;

    /**
     * Consoles reported during the scan, with no duplicates by equals. The busy, connection error
     * and unexpected disconnection paths clear it.
     */
    private final ArrayList<ConsoleData> mConsoleDataList;
    private final ConnectionWizardContract.View mView;
    private final BLEDataProviderUtil mBleDataProviderUtil;
    private final SyncProcessInteractor mSyncProcessInteractor;

    public static final String CONNECTION_REQUEST = "CONNECTION_REQUEST";
    /**
     * True from startScan until the scan timeout runs. It is saved to the Bundle for restore and
     * copied into mScanTimeoutRemoved on stop.
     */
    private boolean mIsConnectionRequest;

    /**
     * These three flags are set by the broadcast callbacks and read and reset by
     * executeConnectionActionAccordingWithResult.
     */
    private boolean mConsoleTrainerErrorHappened;
    private boolean mConnectionSuccess;
    private boolean mUnexpectedDisconnectionHappened;

    @Inject
    public ConnectionWizardPresenter(final Context context,
                                     final ConnectionWizardContract.View view,
                                     final BLEDataProviderUtil bleDataProviderUtil,
                                     final SyncProcessInteractor syncProcessInteractor) {
        super(context);
        mView = view;
        mBleDataProviderUtil = bleDataProviderUtil;
        mSyncProcessInteractor = syncProcessInteractor;
        // Hooks this presenter up as the callback target at construction; the receivers themselves
        // are only registered in onResume.
        mBleDataProviderUtil.setConnectionReceiversResponse(this);
        mConsoleDataList = new ArrayList<>();
        mHandler = new Handler();
    }

    @Override
    public void initBLECallbacksService() {
        BLECallbacksHandlerService.startBLECallbacksService(mContext);
        // Wipes the stored console and the database data after starting the service, so the wizard
        // begins with nothing saved.
        mSyncProcessInteractor.deleteConsoleData();
        mDatabaseHelper.dropDatabaseData();
    }

    /**
     * The purpose of the method is to scan all available console that can sync with coreApp
     */
    @Override
    public void startScan(){

        // Set before the broadcast so that a state save during the scan records that a scan is in
        // progress.
        mIsConnectionRequest = true;

        mView.hideConnectText();

        sendScanForConsoleBroadcast();

        // The timeout judges whatever consoles arrived during the 6000 ms window; it is not cut
        // short when the first console shows up.
        startScanPostDelayed();

    }

    private void startScanPostDelayed() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                validateScanningProcess();
            }
        }, SCANNING_DURATION);
    }

    /**
     * Example: 0 consoles stops the scan and shows the empty state, 1 connects at once, and 2 or
     * more open the list. The flag is cleared on every path so that a later save does not restart
     * a finished scan.
     */
    private void validateScanningProcess() {
        if(consolesFound()){
            checkIfConsoleAvailable();
        } else{
            sendStopConsoleScanBroadcast();
            mView.showNoConsoleFoundState();
        }
        mIsConnectionRequest = false;
    }

    private void sendScanForConsoleBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.START_CONSOLE_SCAN");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void onResume() {
        // Paired with onPause, which unregisters them, so callbacks are only wired while the
        // screen is resumed.
        mBleDataProviderUtil.registerBroadcastReceivers();
        // Posts a full new 6000 ms timeout, not the time that was left before onStop.
        if (mScanTimeoutRemoved) {
            mScanTimeoutRemoved = false;
            startScanPostDelayed();
        }
    }

    @Override
    public void onPause() {
        mBleDataProviderUtil.unregisterBroadcastReceivers();
    }

    @Override
    public void saveDeviceInfoInDataBase(DeviceInfo deviceInfo){
        // Stores the paired console preference before the database row; deviceInfo.getDeviceType()
        // must be non-null here.
        mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", DeviceTypeEnum.getDeviceConsolePreferenceByType(deviceInfo.getDeviceType().getType())).apply();
        mSyncProcessInteractor.saveConsoleTrainerInDataBase(deviceInfo);
    }

    /* If device rotates or some other action that finish activity happens, there is the possibility to restore the process */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(CONNECTION_REQUEST, mIsConnectionRequest);
    }

    @Override
    public void restoreActivityStatus(Bundle savedInstanceState) {
        // Only rebuilds the scan UI when the saved state says a scan was in progress; otherwise
        // restoring does nothing.
        if(savedInstanceState.getBoolean(CONNECTION_REQUEST, false)){

            mIsConnectionRequest = savedInstanceState.getBoolean(CONNECTION_REQUEST, true);

            mView.executeConnectionProcessUI();

            mView.showSpinnerFromRestoreInstance();

            // Stops any scan that may still be running before starting a fresh scan and a fresh
            // timeout.
            sendStopConsoleScanBroadcast();

            sendScanForConsoleBroadcast();

            startScanPostDelayed();
        }
    }

    @Override
    public void onStop() {
        // If the activity stops mid-scan, no result is processed until onResume posts the
        // timeout again or restoreActivityStatus restarts the scan.
        mScanTimeoutRemoved = mIsConnectionRequest;
        // A null token removes every pending callback and message on mHandler, including the scan
        // timeout.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Method to know if there is a least one console available
     * to synchronize
     */
    private boolean consolesFound() {
        return mConsoleDataList.size() > 0;
    }

    private void addConsoleData(@NonNull final ConsoleData consoleData) {
        // contains relies on ConsoleData.equals, so a console reported twice is kept once.
        if (!mConsoleDataList.contains(consoleData)) {
            mConsoleDataList.add(consoleData);
        }
    }

    private void updateConsolesList(@NonNull final ConsoleData consoleData) {
        for (final ConsoleData consoleDataItem : mConsoleDataList) {
            if (consoleDataItem.equals(consoleData)) {
                // Copies only the busy state onto the listed entry; updates for consoles not in
                // the list are ignored.
                consoleDataItem.setIsBusy(consoleData.isIsBusy());
            }
        }
    }

    /**
     * The purpose of this method is to go to consoles list activity if it
     * is needed; otherwise, just start connecting with the console available.
     */
    private void checkIfConsoleAvailable() {

        // With exactly one console the user is not asked to choose.
        if (mConsoleDataList.size() == 1) {
            connectToConsoleAvailable(mConsoleDataList.get(0));
        } else {
            mView.goToConsolesListActivity(mConsoleDataList);
        }

    }

    private void addFakeConsoleToList() {

        final ConsoleData cd = new ConsoleData();
        cd.setUniqueID("0C231C");
        cd.setId(2);
        cd.setName("");
        cd.setUserNumber(1);
        cd.setSignalStrength(3);
        cd.setConsoleBluetoothDevice(null);
        cd.setUpdateTime(new DateTime());
        cd.setIsEnabled(true);
        cd.setIsBusy(false);
        cd.setDeviceType(DeviceTypeEnum.L5);
        cd.setConsoleBluetoothDevice(new NLSDevice(NLSConsoleDeviceType.LT5));

        mConsoleDataList.add(cd);
    }

    private void connectToConsoleAvailable(final ConsoleData consoleData) {

        // A busy console is not connected. The list is emptied, the scan stopped and a dialog
        // shown instead.
        if (!consoleData.isIsBusy()) {
            mView.showSnackBar();
            // The device info is saved before the connect broadcast goes out.
            saveDeviceInfoInDataBase(consoleDataToDeviceInfo(consoleData));
            sendConnectToConsoleBroadcast(consoleData);
        } else {
            mConsoleDataList.clear();
            sendStopConsoleScanBroadcast();
            mView.showConsoleBusyDialog();
        }
    }

    private DeviceInfo consoleDataToDeviceInfo(ConsoleData consoleData) {
        // Null revision, manufacturer and name strings become "", but getConsoleBluetoothDevice()
        // must be non-null. The device type row is looked up by the console's type code.
        DeviceInfo deviceInfo = new DeviceInfo(
                "",
                new DateTime(),
                "",
                consoleData.getConsoleBluetoothDevice().getSoftwareRev() == null ? ""
                        : consoleData.getConsoleBluetoothDevice().getSoftwareRev(),
                consoleData.getConsoleBluetoothDevice().getFirmwareRev() == null ? ""
                        : consoleData.getConsoleBluetoothDevice().getFirmwareRev(),
                consoleData.getConsoleBluetoothDevice().getManufacturerName() == null ? ""
                        : consoleData.getConsoleBluetoothDevice().getManufacturerName(),
                consoleData.getName() == null ? ""
                        : consoleData.getName(),
                consoleData.getConsoleStatus(),
                consoleData.getUniqueID(),
                mDeviceTypeRepository.queryForFirst(
                        new DeviceTypeByTypeSpecification(consoleData.getDeviceType().getType())
                )
        );
        return deviceInfo;
    }

    private void sendConnectToConsoleBroadcast(ConsoleData consoleData) {
        final Intent intent = new Intent();
        final Bundle bundle = new Bundle();
        // The console travels as a Parcelable extra under "CONSOLE_TRAINER"; the receiver must
        // read the same key.
        bundle.putParcelable("CONSOLE_TRAINER", consoleData);
        intent.setAction("com.quamelia.coreapp.CONNECT_TO_CONSOLE_DEVICE");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void sendStopConsoleScanBroadcast() {
        final Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.STOP_CONSOLE_SCAN");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void showConnectionResult() {
        // Uses a new Handler rather than mHandler, so onStop's removeCallbacksAndMessages does not
        // cancel the snack bar hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.hideSnackBar();
            }
        }, BASIC_SNACK_BAR_SHOW_TIME);
    }

    /**
     * This function will evaluate which action must be executed according
     * with the results obtained in the connection process.
     */
    @Override
    public void executeConnectionActionAccordingWithResult(){
        // Checks in order of precedence: unexpected disconnection, then connection error, then
        // success. If both flags are true, only the disconnection state is shown.
        if (mUnexpectedDisconnectionHappened) {

            showUnexpectedDisconnectionState();

        } else if(mConsoleTrainerErrorHappened){

            mView.showErrorConnectingDialog();

        } else {
            startSelectUserNumberActivity();
        }
        // Resetting after every evaluation means the next attempt starts with no leftover outcome.
        initConnectionFlags();
    }

    private void showUnexpectedDisconnectionState(){
        mSyncProcessInteractor.deleteConsoleData();
        mConsoleDataList.clear();
        mView.showSyncFailedDataAlert();
        mView.showConnectButton();
        mView.enableTxtViewSkip();
        mUnexpectedDisconnectionHappened = false;
    }

    private void startSelectUserNumberActivity(){
        // An empty list, as left by the paths that clear it, leads to the error dialog instead of
        // the user number screen.
        if (mConsoleDataList.size() > 0) {
            mView.goToSelectUserNumberActivity();
        } else {
            mConsoleDataList.clear();
            mView.showErrorConnectingDialog();
        }
    }

    private void initConnectionFlags(){
        mConsoleTrainerErrorHappened = false;
        mConnectionSuccess = false;
        mUnexpectedDisconnectionHappened = false;
    }

    ////////////////////////////////////////
    ///BROADCAST RECEIVERS METHODS START ///
    ////////////////////////////////////////
    @Override
    public void onAddConsoleResponse(ConsoleData consoleData) {
        addConsoleData(consoleData);
    }

    @Override
    public void onUpdateReceiverResponse(ConsoleData consoleData) {
        updateConsolesList(consoleData);
    }

    @Override
    public void onSuccessfulConnectionReceiverResponse() {
        // Once this is set, later error or disconnection callbacks in the same attempt do not post
        // a second snack bar hide.
        mConnectionSuccess = true;
        showConnectionResult();
        Log.d(TAG, "DEBUG - CONNECTION WIZARD - SUCCESSFUL CONNECTION...");
    }

    @Override
    public void onShowErrorConnectingDialogReceiverResponse() {
        // Only records the error; the dialog itself is shown later by
        // executeConnectionActionAccordingWithResult.
        mSyncProcessInteractor.deleteConsoleData();
        mConsoleDataList.clear();
        mConsoleTrainerErrorHappened = true;
        if (!mConnectionSuccess) {
            showConnectionResult();
        }
    }

    @Override
    public void onUnexpectedDisconnectedProcessReceiverResponse() {
        // Unlike the error path, this keeps the console list; showUnexpectedDisconnectionState
        // clears it when the result is evaluated.
        mSyncProcessInteractor.deleteConsoleData();
        mUnexpectedDisconnectionHappened = true;
        if (!mConnectionSuccess) {
            showConnectionResult();
        }
        Log.d(TAG, "DEBUG - CONNECTION WIZARD - UNEXPECTED DISCONNECTION FROM CONSOLE...");
    }
    //////////////////////////////////////////
    ///BROADCAST RECEIVERS HANDLE METHODS END
    //////////////////////////////////////////
}
