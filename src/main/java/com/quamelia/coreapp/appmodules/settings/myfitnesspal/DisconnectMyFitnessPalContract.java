/*
 * Pairs a disconnect View, which confirms with a dialog and closes per device type, with a
 * Presenter that performs the Mfp disconnect.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal;

public interface DisconnectMyFitnessPalContract {
    interface View {
        void changeScreenBackground(int position);

        void closeSmartphoneView();

        void showAreYouSureWantToDisconnectDialog();

        void closeTabletView();
    }

    interface Presenter {
        void disconnectFromMfp();

        void checkScreenBackgroundColor();
    }
}
