/*
 * Declares the two sides of the machine selection screen. The presenter takes the console list,
 * connection requests and lifecycle events, and it also inherits the callbacks of
 * BLEDataProviderUtil.ConnectionReceiversResponse. The view is what the presenter drives to
 * refresh rows, show dialogs or a snackbar, and move on.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine;

import android.os.Bundle;

import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import java.util.ArrayList;

/**
 * Contract for Select Machine activity.
 */
public interface SelectMachineContract {
    interface Presenter extends BLEDataProviderUtil.ConnectionReceiversResponse {
        void setConsolesList(ArrayList<ConsoleData> mConsoles);

        void executeConnectionActionAccordingWithResult();

        void listEmpty();

        void onPause();

        void connect(ConsoleData consoleData);

        void onResume();

        void onSaveInstanceState(Bundle outState);
    }

    /**
     * Each method is a single UI action; restartConnectionWizard's flag says whether the device
     * search flag must be reset first.
     */
    interface view {
        void updateRecycleViewItems(ConsoleData consoleDataUpdated);

        void showErrorConnectingDialog();

        void goToSelectUserInstructionActivity();

        void showSnackBar();

        void hideSnackBar();

        void showUnableToConnectDialog();

        void restartConnectionWizard(boolean isNeededResetFlagToSearchDevice);
    }
}
