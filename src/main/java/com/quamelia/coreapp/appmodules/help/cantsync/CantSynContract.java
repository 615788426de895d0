/*
 * Defines the two sides of the can't-sync help screen. View lists the display states and actions
 * the presenter drives. Presenter lists the user actions the view forwards, on top of the base
 * presenter lifecycle.
 */
package com.quamelia.coreapp.appmodules.help.cantsync;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;

public interface CantSynContract {

    interface View {
        void finishCurrentActivity();

        void startSyncProcess();

        void disableSyncNowButton();

        void showProgressBar();

        void showSycProcessSnackBar(int message);

        void showNormalState();

        void showSyncFailedState();

        void showButtonSuccessState();

        void showBadDatesDialog();
    }

    interface Presenter extends BasePresenterInterface {

        void checkSyncStatus();

        void sendEmail(Context context);

        void startSyncProcess();

        void cancelSyncProcess();

        void returnToHomeScreen();

    }
}
