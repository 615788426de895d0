/*
 * Describes the Mfp connect screen as a View and a Presenter. The View sets its background, shows
 * its dialogs and closes in one way on phones and another on tablets. The Presenter checks whether
 * the app is installed and connected, starts the connection, and handles the authorization result.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal;

import android.content.Intent;

public interface ConnectMyFitnessPalContract {
    interface View {
        void changeScreenBackground(int position);

        void closeConnectViewForSmartphones();

        void closeConnectViewForTablets();

        void showGetMfpAppDialog();

        void showRememberToFinishConnectionDialog();

        void showErrorConnectingMfpDialog();
    }

    interface Presenter {
        void checkMfpAppInstallationStatus();

        void connectToMfp();

        void checkIfMyFitnessPalConnected();

        void checkScreenBackgroundColor();

        void getMyFitnessPalAppFromGooglePlay();

        /**
         * Receives the same requestCode, resultCode and Intent triple that an activity result
         * carries.
         */
        void handleMfpAuthorizationResult(int requestCode, int resultCode, Intent data);

        void saveMfpInstallationAppSetting();
    }
}
