/*
 * Declares the contracts for the Google Fit settings screen. A presenter handles connecting,
 * disconnecting, saving the switches and syncing. It reports back through a connection view and a
 * configuration view, which it receives through its setters.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit;

import android.app.Activity;

public interface GoogleFitContract {
    /**
     * Receives connection and disconnection outcomes from GoogleFitHelper, which passes 1 as
     * errorReason on every failure.
     */
    interface GoogleFitConnectionListener {
        void onConnectionSuccessListener();

        void onDisconnectedSuccess();

        void onDisconnectionError();

        void onConnectionFailedListener(int errorCode, int errorReason);
    }


    /**
     * Has the same four callbacks as GoogleFitConnectionListener. This gives GoogleFitHelper a
     * second, independent subscriber slot, and both slots are notified when set.
     */
    interface AlternativeListener {
        void onConnectionSuccessListener();

        void onDisconnectedSuccess();

        void onDisconnectionError();

        void onConnectionFailedListener(int errorCode, int errorReason);
    }

    interface Presenter {
        void connectFitnessService(Activity activity);

        void disconnectFitnessService();

        /**
         * The three flags match, in order, the parameters of ConfigurationView.initSwitches.
         */
        void saveCurrentSwitchesStateInPreferences(boolean isAvgHeartRateChecked, boolean isAvgRpmChecked, boolean isCaloriesChecked);

        void loadSwitches();

        void setConfigView(ConfigurationView configView);

        void setConnectView(ConnectionView connectView);

        void updateAuthProgressValue(boolean authInProgress);

        void retryConnection(Activity activity);

        void syncDataToGoogleFit();
    }

    interface ConnectionView {
        void showConnectButton();

        void hideConnectText();

        void showConnectSpinner();

        void onConnectionSuccess();

        void onConnectionFailed(int errorCode, int errorReason);
    }

    interface ConfigurationView {
        void hideDisconnectText();

        void showDisconnectSpinner();

        void returnToSettingsSection();

        void showDisconnectionError();

        void showDisconnectButton();

        void showConnectGoogleFitSection();

        void showDisconnectGoogleFitSection();

        void initSwitches(boolean isAvgHeartRateChecked, boolean isAvgRpmChecked, boolean isCaloriesChecked);

        void showDisconnectGoogleFitAppDialog();
    }
}
