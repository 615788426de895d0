/*
 * Runs the skip step of the connection wizard. The activity calls initSkipViewModel from onCreate,
 * and every other method needs it to have run first because it sets the ViewModel and the activity
 * reference. addDemoData resets console state and preferences, drops the database, ensures a user
 * exists and starts workout loading in the ViewModel. A true result saves the console preference
 * and opens the main screen. continueToMainActivity skips the demo data: it removes device info,
 * resets the same state and opens the main screen at once. Preferences, repositories and the
 * database helper come from BasePresenter.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SkipPresenter extends BasePresenter implements SkipContract.Presenter {

    private SkipContract.View mSkipView;
    private Context mContext;
    private SkipViewModel mSkipViewModel;
    private WeakReference<SkipWizardActivity> mWeakReference;
    /**
     * Set only by createDemoUser, so it stays null until addDemoData runs on this presenter
     * instance.
     */
    private User mUser;

    @Inject
    public SkipPresenter(Context context, SkipContract.View skipView) {

        super(context);

        mContext = context;
        mSkipView = skipView;
    }

    @Override
    public void initSkipViewModel(SkipWizardActivity skipWizardActivity) {

        mWeakReference = new WeakReference<>(skipWizardActivity);
        // The ViewModel is scoped to the activity, so after a configuration change this returns
        // the same instance with its flag and LiveData intact.
        mSkipViewModel = ViewModelProviders.of(mWeakReference.get()).get(SkipViewModel.class);

        // The flag is still true if the activity was recreated during a load. In that case the
        // progress bar is shown again and the presenter reattaches to the running load instead of
        // starting a new one.
        if (mSkipViewModel.mAreWorkoutsBeingEvaluated) {
            mSkipView.showAddingDemoDataProgressBar();
            observeWorkoutEvaluation();
        }

    }

    private void observeWorkoutEvaluation() {

        // mUser may be null here on a new presenter, but the ViewModel keeps the user and
        // preferences from its first call. The cached LiveData also redelivers an already finished
        // result to this observer.
        mSkipViewModel.loadAndEvaluateWorkoutData(mPreferences, mUser).observe(mWeakReference.get(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean workoutsSaved) {

                        // Only a true result moves on. A false result leaves the progress bar up
                        // and the buttons disabled.
                        if (workoutsSaved) {
                            saveCurrentConsolePreference();
                            mSkipView.openMainActivity();
                        }
                    }
                });
    }

    @Override
    public void continueToMainActivity() {

        // Clears the stored device info before the shared reset, so the main screen starts without
        // a paired console and without demo data.
        deleteConsoleData();
        resetServicesAndPreferences();

        mSkipView.openMainActivity();
    }

    public void deleteConsoleData() {

        mDeviceInfoRepository.remove(new DeviceInfo());
    }

    public void updateSyncInProgressPreference(boolean isSyncInProgress) {
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", isSyncInProgress).apply();
    }

    private void sendStopConsoleScanBroadcast() {

        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.STOP_CONSOLE_SCAN");
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void sendDisconnectConsoleBroadcast() {

        Intent intent = new Intent();
        intent.setAction("com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void addDemoData() {

        mSkipView.showAddingDemoDataProgressBar();
        // The order matters. Scans and connections are stopped and preferences reset before the
        // data is dropped, and createDemoUser runs after the drop, so its lookup sees the emptied
        // database.
        resetServicesAndPreferences();
        mDatabaseHelper.dropDatabaseData();

        createDemoUser();

        // The flag is set before subscribing so a recreation mid-load takes the reattach path in
        // initSkipViewModel. No shown code clears it, so back stays blocked for the rest of the
        // screen.
        mSkipViewModel.mAreWorkoutsBeingEvaluated = true;
        mSkipViewModel.loadAndEvaluateWorkoutData(mPreferences, mUser).observe(mWeakReference.get(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean workoutsSaved) {

                        if (workoutsSaved) {
                            saveCurrentConsolePreference();
                            mSkipView.openMainActivity();
                        }
                    }
                });
    }

    private void resetServicesAndPreferences() {

        sendStopConsoleScanBroadcast();
        sendDisconnectConsoleBroadcast();
        updateSyncInProgressPreference(false);
        resetCurrentUserPreference();
        resetHasDeviceSetPreference();
    }

    public void resetCurrentUserPreference() {

        SharedPreferences.Editor editor = mPreferences.edit();
        // The demo user created later gets index 1, which differs from this reset value.
        editor.putInt("USER_INDEX", -1);
        editor.apply();
    }

    public void resetHasDeviceSetPreference() {

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("HAS_CONSOLE_DEVICE_SET", false);
        editor.apply();
    }

    private void createDemoUser() {

        // An existing current user is reused. A default user is added only when the lookup finds
        // none, so a second call adds no copy as long as the specification finds the user added
        // before.
        mUser = mUserRepository.queryForFirst(new CurrentUserSpecification());

        if (mUser == null) {
            mUser = new User();

            mUser.setIndex(1);
            mUser.setNumberOfRecords(0);
            mUser.setAge(32);

            mUser.setGender("M");
            mUser.setWeight(130);

            mUser.setIsActive(true);
            mUserRepository.add(mUser);
        }
    }

    private void saveCurrentConsolePreference() {

        if ("maxtrainer".equals("maxtrainer")) {

            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", 0).apply();
        } else {

            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", 3).apply();
        }
    }

    public boolean areWorkoutsBeingEvaluated() {

        // Read by the activity's onBackPressed. This throws if initSkipViewModel has not yet set
        // the ViewModel.
        return mSkipViewModel.mAreWorkoutsBeingEvaluated;
    }

}
