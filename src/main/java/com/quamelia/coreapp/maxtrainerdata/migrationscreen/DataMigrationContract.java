/*
 * Pairs a migration screen View with its Presenter. The Presenter methods take the migration state
 * flags, and the View methods show pairing state, progress, errors and completion.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;

public interface DataMigrationContract {

    interface View{

        void updateConsoleParedValue(boolean isConsolePaired);

        void showMigrationDoneMessage();

        void showOkButton(int buttonTextResId, String errorMsg);

        void disableProceedButton();

        void showProgressBar();

        void showMigrationProgress(int progress);
    }

    interface Presenter extends BasePresenterInterface {

        void checkAndResumeMigrationProgress(boolean isMigrationStarted, boolean isMigrationInterrupted);

        void startDataMigration(boolean isMigrationDoneEarlier);
    }

}
