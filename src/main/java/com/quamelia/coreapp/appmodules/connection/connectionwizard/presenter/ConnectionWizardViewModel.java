/*
 * Keeps, across configuration changes, a flag for whether the BLE callbacks service was already
 * started; it starts false.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter;

import android.arch.lifecycle.ViewModel;

public class ConnectionWizardViewModel extends ViewModel {
    public boolean mIsBLECallbacksServiceAlreadyStarted;

    public ConnectionWizardViewModel() {
        mIsBLECallbacksServiceAlreadyStarted = false;
    }
}
