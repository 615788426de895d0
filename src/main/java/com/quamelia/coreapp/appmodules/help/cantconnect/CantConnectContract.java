/*
 * Pairs the actions of the can't-connect help presenter with the one view callback it drives.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect;

import android.content.Context;

public interface CantConnectContract {

    interface Presenter {
        void sendEmail(Context context);
        void checkDeviceStatus();
    }

    interface View {
        void disableConnectButton();
    }
}
