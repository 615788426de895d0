/*
 * Defines how the connection wizard screen and its presenter talk to each other. The View takes UI
 * state changes and navigation: spinner, snack bar, dialogs, the console list and the user number
 * screen. The Presenter takes lifecycle calls, scan and save requests, and the BLE receiver
 * results that decide which View method it calls next.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard;

import android.os.Bundle;

import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import java.util.ArrayList;

/**
 * This class is used to define the Contract used to communicate
 * the presentation model with the View.
 */
public interface ConnectionWizardContract {

    interface View {

        void showSpinner();

        void showSnackBar();

        void hideSnackBar();

        void hideConnectText();

        void showConnectButton();

        void enableTxtViewSkip();

        void showNoConsoleFoundState();

        void showSpinnerFromRestoreInstance();

        void showErrorConnectingDialog();

        void showConsoleBusyDialog();

        void openSkipView();

        void goToConsolesListActivity(ArrayList<ConsoleData> consoles);

        void goToSelectUserNumberActivity();

        void executeConnectionProcessUI();

        void showSyncFailedDataAlert();

    }

    /**
     * Extending ConnectionReceiversResponse lets an implementation hand itself to
     * BLEDataProviderUtil as the target for scan and connection results.
     */
    interface Presenter extends BLEDataProviderUtil.ConnectionReceiversResponse {

        void onResume();

        void onStop();

        void onPause();

        void initBLECallbacksService();

        void startScan();

        void saveDeviceInfoInDataBase(DeviceInfo deviceInfo);

        void onSaveInstanceState(Bundle outState);

        void executeConnectionActionAccordingWithResult();

        void restoreActivityStatus(Bundle savedInstanceState);

    }

}
