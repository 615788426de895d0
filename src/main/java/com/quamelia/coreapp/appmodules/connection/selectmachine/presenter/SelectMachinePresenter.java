/*
 * Runs the machine-selection step of the console connection wizard: it keeps a list of scanned BLE
 * consoles, refreshes their enabled state from update times, and starts a connection when the user
 * picks one. Scan results and connection outcomes arrive as callbacks because the constructor
 * registers the presenter with BLEDataProviderUtil. Broadcast receivers and a repeating 5-second
 * status check run only between onResume and onPause. connect() saves the device and broadcasts a
 * connect request, and the outcome callbacks set flags that
 * executeConnectionActionAccordingWithResult later reads to pick the error dialog or the next
 * step.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import java.util.ArrayList;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SelectMachinePresenter extends BasePresenter implements SelectMachineContract.Presenter {
    public static final String TAG = SelectMachinePresenter.class.getSimpleName();
    public static final String SELECTED_CONSOLE ="SELECTED_CONSOLE";
    public static final String IS_CONNECT_REQUEST ="IS_CONNECT_REQUEST";
    private boolean mMakeUpdate;
    /**
     * Bound to the Looper of the thread that builds the presenter, and carries only the repeating
     * mStatusChecker posts that onPause cancels.
     */
    private Handler handler = new Handler();
    private   DateTime mLastUpdatedDateTime;
    private ArrayList<ConsoleData> mConsolesList;
    private final SelectMachineContract.view mView;
    private boolean mErrorDetected;
    private boolean isConnectRequest;
    private boolean mConnectionSuccess;
    private final BLEDataProviderUtil mBleDataProviderUtil;
    private final SyncProcessInteractor mSyncProcessInteractor;
    private ConsoleData mConsoleDataToConnect;
    private boolean onItemClick;
    /**
     * Delays in milliseconds: the status check repeats every 5 s, a refresh runs 1 s after an
     * update, and the snack bar stays up for 4 s.
     */
    private static final int MACHINES_TIME_STATUS_DELAY = 5000;
    private static final int TRAINER_DISCONNECTED_DELAY = 5000;
    private static final int BASIC_SNACK_BAR_SHOW_TIME = 4000;
    private static final int UPDATE_DELAY = 1000;

    @Inject
    public SelectMachinePresenter(Context appContext, SelectMachineContract.view view, BLEDataProviderUtil bleDataProviderUtil,
                                  SyncProcessInteractor syncProcessInteractor){
        super(appContext);
        this.mView = view;
        this.mBleDataProviderUtil = bleDataProviderUtil;
        this.mSyncProcessInteractor = syncProcessInteractor;
        // Makes this presenter receive the add, update and connection callbacks, though they
        // arrive only after onResume registers the receivers.
        mBleDataProviderUtil.setConnectionReceiversResponse(this);
        mConsolesList =  new ArrayList<>();
        // Starts true so the first update callback is allowed to schedule a list refresh.
        mMakeUpdate= true;
    }


    @Override
    public void setConsolesList(ArrayList<ConsoleData> listData) {
        // The given list is kept rather than copied, so later additions and status updates change
        // the caller's list too.
        mConsolesList =  listData;

    }

    @Override
    public void connect(ConsoleData data) {
        // Setting onItemClick stops both refresh paths from redrawing the list while a connection
        // is under way.
        onItemClick = true;
        isConnectRequest = true;
        saveDeviceInfoInDataBase(convertConsoleDataToDeviceInfo(data));
        sendConnectToConsoleBroadcast( data);
        mConsoleDataToConnect = data;

    }

    private void saveDeviceInfoInDataBase(DeviceInfo deviceInfo) {
        // apply() writes the preference asynchronously, and the value stored is the console
        // preference derived from the device type.
        mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY",DeviceTypeEnum.getDeviceConsolePreferenceByType(deviceInfo.getDeviceType().getType())).apply();
        mSyncProcessInteractor.saveConsoleTrainerInDataBase(deviceInfo);
    }


    @Override
    public void listEmpty() {
        mView.restartConnectionWizard(true);
    }

    @Override
    public void onPause() {
        // onItemClick is true while paused, so a refresh posted earlier from checkLastTimeUpdated
        // is not scheduled again.
        onItemClick = true;
        mBleDataProviderUtil.unregisterBroadcastReceivers();
        stopCheckingToMakeUpdatesDevicesList();
    }

    @Override
    public void onResume() {
        onItemClick = false;
        mBleDataProviderUtil.registerBroadcastReceivers();
        startCheckingToMakeUpdatesDevicesList();
    }

    @Override
    public void executeConnectionActionAccordingWithResult() {
        // mErrorDetected is set only by the two error callbacks, which are ignored once success
        // has been reported.
        if (mErrorDetected){

            isConnectRequest =false;
             //SHOW DIALOG ALERTING THAT AN ERROR HAS BEEN DETECTED CONNECTING THE CONSOLE
            mView.showUnableToConnectDialog();
        }else {
            //CONNECTION HAS BEEN SUCCESSFUL INITIALIZE STEP 2.
             mView.goToSelectUserInstructionActivity();
        }
    }

    private void startCheckingToMakeUpdatesDevicesList(){
        // Runs the first check at once, and the runnable then reposts itself every
        // MACHINES_TIME_STATUS_DELAY.
        mStatusChecker.run();
    }

    private void stopCheckingToMakeUpdatesDevicesList(){
        handler.removeCallbacks(mStatusChecker);
    }

    @Override
    public void onAddConsoleResponse(ConsoleData data) {
        // Duplicates, as judged by ConsoleData.equals, are dropped, and on each addition every
        // entry, not only the new one, is pushed to the view.
        if (!mConsolesList.contains(data)) {
            mConsolesList.add(data);
            updateRealConsolesList();
        }
    }

    @Override
    public void onUpdateReceiverResponse(ConsoleData data) {
        Log.e("BUSY",data.getUniqueID());
        // Each update resets this time, which keeps mStatusChecker from refreshing while updates
        // keep arriving.
        mLastUpdatedDateTime = new DateTime();
        makeUpdatesInTemporalConsolesList(data);
       checkLastTimeUpdated();

    }

    @Override
    public void onSuccessfulConnectionReceiverResponse() {
        // Once this is true, both error callbacks below do nothing for the rest of the presenter's
        // life.
        mConnectionSuccess = true;
        mView.showSnackBar();

        // A separate Handler is used here, so onPause does not cancel hiding the snack bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.hideSnackBar();
            }
        }, BASIC_SNACK_BAR_SHOW_TIME);

    }


    @Override
    public void onShowErrorConnectingDialogReceiverResponse() {
        if (!mConnectionSuccess) {
            mView.showErrorConnectingDialog();
            mErrorDetected = true;
            mConnectionSuccess = false;
            isConnectRequest = false;
            mView.hideSnackBar();
        }
    }

    @Override
    public void onUnexpectedDisconnectedProcessReceiverResponse() {
       if (!mConnectionSuccess) {
           mView.showUnableToConnectDialog();
           mErrorDetected = true;
           mConnectionSuccess = false;
           isConnectRequest = false;
           mView.hideSnackBar();
       }
        Log.d(TAG, "DEBUG - CONNECTION WIZARD - UNEXPECTED DISCONNECTION FROM CONSOLE...");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList("CONSOLE_TRAINER_LIST",mConsolesList);
        outState.putParcelable(SELECTED_CONSOLE,mConsoleDataToConnect);
        outState.putBoolean(IS_CONNECT_REQUEST,isConnectRequest);
    }


    /**
     * Matches by unique ID and not by equals; an update for an ID not yet in the list is ignored
     * rather than added.
     */
    private void makeUpdatesInTemporalConsolesList(ConsoleData data){
        for (ConsoleData consoleData :mConsolesList) {
            if (consoleData.getUniqueID().equals(data.getUniqueID())){
                consoleData.setSignalStrength(data.getSignalStrength());
                consoleData.setIsBusy(data.isIsBusy());
                consoleData.setUpdateTime(new DateTime());
                consoleData.setIsEnabled(true);
            }
        }
    }

    private void updateRealConsolesList(){
        for (ConsoleData consoleData :mConsolesList) {
            mView.updateRecycleViewItems(consoleData);
        }
    }

    private void checkLastTimeUpdated(){
        // Throttles refreshes from update callbacks: the flag is cleared, the refresh runs 1 s
        // later, and the flag returns 5 s after that, so there is at most one refresh about every
        // 6 s.
        if(mMakeUpdate && !onItemClick) {
            mMakeUpdate = false;
            // This local Handler is not the field, so the removeCallbacks call in onPause does not
            // cancel these posts.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mMakeUpdate = true;
                }
            };
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkConsoleDevicesTime();
                     updateRealConsolesList();
                    handler.postDelayed(runnable, MACHINES_TIME_STATUS_DELAY);
                }
            }, UPDATE_DELAY);
        }
    }

    private void checkConsoleDevicesTime() {
        for (ConsoleData consoleData :mConsolesList) {

            // Seconds since this console's last update, taken from the instants of both
            // times.
            int updateSeconds =  (int) ((new DateTime().getMillis() - consoleData.getUpdateTime().getMillis()) / 1000);

            // Idle consoles time out after 2 s and busy ones after 20 s. For example, idle with 3
            // s since its update is disabled, busy with 15 s stays enabled, and busy with 25 s is
            // disabled.
            if (updateSeconds > 2 && !consoleData.isIsBusy()){
                //MORE THAN 2 SECONDS FROM LAST UPDATE OF DEVICE STATUS
                consoleData.setIsEnabled(false);
            }else if (updateSeconds > 20 && consoleData.isIsBusy()){
                consoleData.setIsEnabled(false);
            }else{
                consoleData.setIsEnabled(true);
            }
        }
    }

    private Runnable mStatusChecker = new Runnable() {
        @Override
        public void run() {
            try {
                DateTime time = new DateTime();
                // The first run after startup sets the time to now, so no refresh happens until
                // about 7 s have passed without updates.
                if (mLastUpdatedDateTime==null){
                    mLastUpdatedDateTime = new DateTime();
                }
                // Integer division means 6999 ms gives 6, which fails the check, and a refresh
                // needs at least 7000 ms since the last update.
                if( ((time.getMillis() - ( mLastUpdatedDateTime).getMillis()) / 1000 >6) && !onItemClick) {
                    checkConsoleDevicesTime();
                      updateRealConsolesList();
                 }

            } finally {
                 // Inside finally, so the check keeps repeating even if the body throws.
                 handler.postDelayed(mStatusChecker, MACHINES_TIME_STATUS_DELAY);
            }
        }
    };

    private DeviceInfo convertConsoleDataToDeviceInfo(ConsoleData consoleData){
        // Null software revision, firmware revision and manufacturer become empty strings, and the
        // device type entity is looked up in the repository by its type value.
        DeviceInfo deviceInfo = new DeviceInfo("", new DateTime(),"", consoleData.getConsoleBluetoothDevice().getSoftwareRev() ==null ?"":consoleData.getConsoleBluetoothDevice().getSoftwareRev(),consoleData.getConsoleBluetoothDevice().getFirmwareRev()==null ?"":consoleData.getConsoleBluetoothDevice().getFirmwareRev() ,consoleData.getConsoleBluetoothDevice().getManufacturerName()==null ?"":consoleData.getConsoleBluetoothDevice().getManufacturerName(),consoleData.getName(),consoleData.getConsoleStatus(),consoleData.getUniqueID(),mDeviceTypeRepository.queryForFirst( new DeviceTypeByTypeSpecification(consoleData.getDeviceType().getType())));
        return deviceInfo;
    }


    private void sendConnectToConsoleBroadcast(ConsoleData consoleData){
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONSOLE_TRAINER",consoleData);
        intent.setAction("com.quamelia.coreapp.CONNECT_TO_CONSOLE_DEVICE");
        intent.putExtras(bundle);
        // LocalBroadcastManager delivers the intent only to receivers in this process, with the
        // console under the "CONSOLE_TRAINER" extra.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
    private void sendScanForConsoleBroadcast(){
        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.START_CONSOLE_SCAN");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
