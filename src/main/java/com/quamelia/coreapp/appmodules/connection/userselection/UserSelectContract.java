/*
 * Declares the two sides of the user-selection screen. The View lets a presenter change the UI:
 * the spinner, the selected-user marker, the snack bar, the two-user layout and the
 * connection-error dialog. The Presenter takes the user's clicks, saved-state events and
 * pause/resume events.
 */
package com.quamelia.coreapp.appmodules.connection.userselection;

import android.os.Bundle;

public interface UserSelectContract {

    interface View {
        void showSpinner();

        void hideConfirmUserNumberText();

        void updateUserSelectedUi(int currentIndex);

        void showSnackBar(int selectedIndex);

        void selectUserClickedChangeUI();

        void showUnableToConnectDialog();

        void show2UserOptionsUI();
    }

    interface Presenter {

        void selectUser();

        void checkIfShouldShow4or2UsersOptions();

        void saveDefaultDevicePreference();

        void numberClick(int selectedIndex);

        void deleteConsoleData();

        boolean isSuccessfulPairing();

        void onSaveInstanceState(Bundle outState);

        void onRestoreInstanceState(Bundle savedInstanceState);

        void onPause();

        void onResume();
    }

}
