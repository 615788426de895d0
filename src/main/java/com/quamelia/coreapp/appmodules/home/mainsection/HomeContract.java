/*
 * Declares the two halves of the home screen's contract. The view shows user and connection menu
 * icons, pop-ups and the connection sync flow. The presenter loads device and user data and
 * decides which of those icons to show.
 */
package com.quamelia.coreapp.appmodules.home.mainsection;

import android.content.SharedPreferences;
import android.support.annotation.DrawableRes;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;
import com.quamelia.coreapp.util.MenuItemsUtil;

public interface HomeContract {

    interface View {
        void showCurrentUserMenu(int userDrawable);
        void hideUserAndConnectionMenuIcons();
        void updateConnectionIconIcon(@DrawableRes int idRes);
        void showAwardsAndGoalsPopUp();
        void showRecordsPopUp();
        void showAchievementsRecordsPopUp();
        boolean isPopUpFragmentVisible();
        void hidePopUpFragment();

        /**
         * The view runs the sync flow and reports back through the listener when it finishes,
         * which is how the presenter learns the start-up transition is done.
         */
        void showMenuItemSyncFlow(SharedPreferences preferences, MenuItemsUtil.MenuItemSyncFlowFinishListener menuItemSyncFlowFinishListener);
    }

    interface Presenter extends BasePresenterInterface {
        void getCurrentDeviceInfo();
        void getCurrentUserFromDatabase();
        void checkIfShouldShowUserAndConnectionMenuItems();
        void showConnectionMenuStateFlow();
        void checkConnectionMenuStatus();
    }
}
