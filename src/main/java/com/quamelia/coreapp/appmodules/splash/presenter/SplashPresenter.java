/*
 * Picks the screen that follows the splash. checkNextScreenToShow schedules a video sync job, then
 * after SPLASH_TIME ms a Handler callback branches on the build flavor, the migration state, the
 * stored preferences and the repository counts inherited from BasePresenter. It then asks the view
 * to open DataMigrationActivity, MainActivity or ConnectionWizardActivity.
 */
package com.quamelia.coreapp.appmodules.splash.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.quamelia.coreapp.BuildConfig;
import com.quamelia.coreapp.DataMigrationUtil;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.home.videos.syncservice.VideoSyncDataJobService;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.SplashContract;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;
import com.quamelia.coreapp.syncservices.ble.BLECallbacksHandlerService;
import com.quamelia.coreapp.util.FakeAwardsUtil;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    public static final boolean FAKE_AWARDS = false;
    /**
     * Delay in milliseconds for postDelayed, so the splash stays up at least 1.5 s before
     * navigation.
     */
    private static final long SPLASH_TIME = 1500;

    private Context mContext;
    private SplashContract.View mSplashView;
    private FakeAwardsUtil mFakeAwardsUtil;

    public SplashPresenter(Context context, SplashContract.View splashView, FakeAwardsUtil fakeAwardsUtil) {
        super(context);
        mContext = context;
        mSplashView = splashView;
        mFakeAwardsUtil = fakeAwardsUtil;
    }

    @Override
    public void checkNextScreenToShow() {

        // Scheduled before the delay and on every path, so the sync job is queued whichever screen
        // comes next.
        startVideoJobService();

        // new Handler() binds to the calling thread's Looper, so this must be called on a Looper
        // thread (the activity's main thread), and the delayed routing runs there too.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleAppFlavorStartup();
            }
        }, SPLASH_TIME);
    }

    private void startVideoJobService() {

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(mContext));
        // The job runs only when some network is available, under a fixed tag that identifies it
        // to the dispatcher.
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(VideoSyncDataJobService.class)
                .setTag("com.quamelia.coreapp.videos.VIDEO_SERVICE")
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .build());
    }

    private void handleAppFlavorStartup() {

        // Only the "maxtrainer" flavor checks for data migration; every other flavor goes straight
        // to the regular routing.
        if (BuildConfig.FLAVOR.equals("maxtrainer")) {

            handleMaxTrainerStartup();
        } else {

            handleRegularAppStartup();
        }
    }

    private void handleMaxTrainerStartup() {

        DataMigrationUtil dataMigrationUtil = new DataMigrationUtil(mContext);

        // The default of true means a missing key counts as migration wanted; only an explicit
        // false skips it.
        boolean isDataMigrationFlagSet =
                mPreferences.getBoolean("DATA_MIGRATION_NEEDED", true);

        // Both must hold, e.g. the util reports migration needed but the flag was stored as false:
        // regular startup runs instead.
        if (dataMigrationUtil.isDataMigrationNeeded() && isDataMigrationFlagSet) {

            startDataMigrationSection(dataMigrationUtil.isConsolePaired());

        } else {

            handleRegularAppStartup();
        }
    }

    private void startDataMigrationSection(boolean isConsolePaired) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_CONSOLE_PAIRED", isConsolePaired);
        mSplashView.startNextActivity(DataMigrationActivity.class, bundle);
    }

    private void handleRegularAppStartup() {

        // Main is shown only when the preference says a console was set and both repositories hold
        // at least one record, e.g. the flag is true but there are zero users: the wizard opens
        // instead.
        if (mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false) && areConsoleAndUserInDatabase()) {

            // The BLE callbacks service is started only on the path to MainActivity, before
            // leaving the splash.
            startBLECallbacksHandlerService();
            mSplashView.startNextActivity(MainActivity.class);

        } else {

            mSplashView.startNextActivity(ConnectionWizardActivity.class);
        }
    }

    private boolean areConsoleAndUserInDatabase() {

        return mDeviceInfoRepository.getCount() > 0 && mUserRepository.getCount() > 0;
    }

    private void startBLECallbacksHandlerService() {

        BLECallbacksHandlerService.startBLECallbacksService(mContext);
    }
}
