/*
 * Drives the home screen's toolbar: the current-user badge, the connection icon and the pop-up
 * panels. Device info and the current user are loaded into fields first, and the badge choice
 * reads both. The connection icon is left alone until the start-up sync transition has been shown
 * or skipped. After that it follows flags stored in the inherited preferences, both on resume and
 * on each notification from the shared observable. start and stop register this presenter with
 * that observable at most once.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.presenter;

import android.content.Context;
import android.util.Log;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.HomeContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.MenuItemsUtil;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter, MenuItemsUtil.MenuItemSyncFlowFinishListener, Updatable {

    public static String TAG = "HomePresenter";

    private HomeContract.View mHomeView;
    private DeviceInfo mDeviceInfo;
    private User mCurrentUser;
    /**
     * Starts false, and becomes true either when no console is paired or when the sync flow
     * reports it has finished; until then, checkConnectionMenuStatus does nothing.
     */
    private boolean alreadyShowedConnectionSyncingTransitionWhenAppStarts;
    /**
     * Tracks registration so that repeated start or stop calls add or remove this presenter only
     * once.
     */
    private boolean mUpdatableIsAdded;

    private final MainSectionEventsObservable mMainSectionEventsObservable;

    public HomePresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setHomeView(HomeContract.View homeView) {
        this.mHomeView = homeView;
    }

    @Override
    public void getCurrentDeviceInfo() {
        // Stores the first stored device-info record; a null result later makes
        // checkIfShouldShowUserAndConnectionMenuItems hide the icons.
        mDeviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    }

    @Override
    public void getCurrentUserFromDatabase() {
        // The result may be null; showCurrentUserMenu then only logs and draws no badge.
        mCurrentUser =  mUserRepository.queryForFirst(new CurrentUserSpecification());

        if (mCurrentUser != null) {
            Log.d(TAG, "DEBUG - USER NOT NULL - HOME FRAGMENT...");
        } else {
            Log.d(TAG, "DEBUG - USER IS NULL - HOME FRAGMENT...");
        }
    }

    @Override
    public void start() {
        if (!mUpdatableIsAdded) {
            mMainSectionEventsObservable.addUpdatable(this);
            mUpdatableIsAdded = true;
        }
    }

    @Override
    public void stop() {
        if (mUpdatableIsAdded) {
            mMainSectionEventsObservable.removeUpdatable(this);
            mUpdatableIsAdded = false;
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
        // Before the start-up transition has finished, this call has no effect.
        checkConnectionMenuStatus();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void showConnectionMenuStateFlow() {
        // The first call either starts the view's sync flow or, with no console paired, marks the
        // transition done; later calls only refresh the icon.
        if (!alreadyShowedConnectionSyncingTransitionWhenAppStarts) {
            //Show the syncing flow when app starts the first time
            //Check first if a Console Device is paired
            if (mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false)) {
                // Passes this presenter as the finish listener, so the flag flips only when the
                // view calls back into onMenuItemSyncFlowFinish.
                mHomeView.showMenuItemSyncFlow(mPreferences, this);
            } else {
                //No console paired, there is no syncing flow to show
                alreadyShowedConnectionSyncingTransitionWhenAppStarts = true;
            }
        } else {
            //Check if a sync is in progress on the background and update the
            //connection icon accordingly
            checkConnectionMenuStatus();
        }
    }

    @Override
    public void onMenuItemSyncFlowFinish() {
        alreadyShowedConnectionSyncingTransitionWhenAppStarts = true;
    }

    @Override
    public void checkConnectionMenuStatus() {
        if (alreadyShowedConnectionSyncingTransitionWhenAppStarts) {
            changeConnectionMenuStatus();
        }
    }

    private void changeConnectionMenuStatus() {
        // Precedence is in-progress, then error, then disconnected: if both SYNC_IN_PROGRESS and
        // IS_SYNC_IN_ERROR_STATE are true, the active icon wins.
        if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            //We show the syncing icon while a sync on background is in progress
            mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_active);
        } else {
            setConnectionIcon();
        }
    }

    private void setConnectionIcon() {
        if (mPreferences.getBoolean("IS_SYNC_IN_ERROR_STATE", false)) {
            //We show the error sync icon if the last sync failed for any reason
            mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_sync_error);
        } else {
            //Otherwise we show the disconnected connection icon
            mHomeView.updateConnectionIconIcon(R.drawable.ic_bluetooth_disconnected);
        }
    }

    @Override
    public void update() {
        // Any notification type triggers a refresh of the icon, and the refresh reads preference
        // flags rather than the notification itself.
        checkConnectionMenuStatus();
    }

    @Override
    public void checkIfShouldShowUserAndConnectionMenuItems() {
        // The user badge depends only on whether device info was loaded, so getCurrentDeviceInfo
        // must run first, and getCurrentUserFromDatabase should run first if a badge is wanted.
        if (mDeviceInfo != null) {
            showCurrentUserMenu();
        } else {
            hideUserAndConnectionMenuItems();
        }
    }

    private void showCurrentUserMenu() {
        // An absent key reads as 0, which falls into the same branch as 3.
        int productType = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 0);

        // The product type picks the badge set. Types 0 and 3 support user indexes 1 to 4, and
        // types 1 and 2 support indexes 1 and 2 with the max5 images. Every other value supports
        // indexes 1 and 2 with the lxt3 images. For example, type 1 with user index 2 shows
        // ic_usernumber_2_max5, while type 1 with index 3 shows nothing and logs nothing.
        switch (productType) {
            case 0:
            case 3:
                if (mCurrentUser != null && (mCurrentUser.getIndex() == 1)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_1);
                } else if (mCurrentUser != null && (mCurrentUser.getIndex() == 2)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_2);
                } else if (mCurrentUser != null && (mCurrentUser.getIndex() == 3)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_3);
                } else if (mCurrentUser != null && (mCurrentUser.getIndex() == 4)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_4);
                } else if (mCurrentUser == null) {
                    Log.d(TAG, "USER NULL IN showCurrentUserMenu - HOME FRAGMENT...");
                }
                break;
            case 1:
            case 2:
                if (mCurrentUser != null && (mCurrentUser.getIndex() == 1)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_1_max5);
                } else if (mCurrentUser != null && (mCurrentUser.getIndex() == 2)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_2_max5);
                } else if (mCurrentUser == null) {
                    Log.d(TAG, "USER NULL IN showCurrentUserMenu - HOME FRAGMENT...");
                }
                break;
            default:
                if (mCurrentUser != null && (mCurrentUser.getIndex() == 1)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_1_lxt3);
                } else if (mCurrentUser != null && (mCurrentUser.getIndex() == 2)) {
                    mHomeView.showCurrentUserMenu(R.drawable.ic_usernumber_2_lxt3);
                } else if (mCurrentUser == null) {
                    Log.d(TAG, "USER NULL IN showCurrentUserMenu - HOME FRAGMENT...");
                }
                break;
        }
    }

    private void hideUserAndConnectionMenuItems() {
        mHomeView.hideUserAndConnectionMenuIcons();
    }

    public void showAwardAndGoalsPopUp() {
        mHomeView.showAwardsAndGoalsPopUp();
    }

    public void showRecordsPopUp() {
        mHomeView.showRecordsPopUp();
    }

    public void showAchievementsRecordsPopUp() {
        mHomeView.showAchievementsRecordsPopUp();
    }

    /**
     * Reports whether a pop-up is currently shown, by asking the view.
     */
    public boolean isChildFragmentAdded() {
        return mHomeView.isPopUpFragmentVisible();
    }

    public void closeChildFragment() {
        mHomeView.hidePopUpFragment();
    }
}
