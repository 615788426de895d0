/*
 * Defines the contract between the main screen's view and its presenter. The view side offers
 * fragment switching, navigation, toolbar, Bluetooth icon and snackbar updates. The presenter side
 * receives lifecycle calls, navigation and menu selections, saved-state bundles and goal and award
 * checks, and drives the view through those methods.
 */
package com.quamelia.coreapp.appmodules.main;

import android.os.Bundle;
import android.support.design.widget.NavigationView;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;

public interface MainContract {

	interface view {

		void showJournalFragment();

		void startSync();

		void goToJournal();

		void setUserIndex(int userIndex);

		void selectNavigationItem(int menuItem);

		void goBack();

		void showAwardsFragment();

		void showHomeFragment();

		void showSetYourWeeklyGoals();

		void showBadDatesDialog();

		/**
		 * Lets a restored flip value be pushed back into the view after onRestoreInstanceState
		 * reads it from the bundle.
		 */
		void setFlipFromRestoreInstance(int flip);

		void showSimpleSnackBar(int message);

		void showSycProcessSnackBar(int message);

		void showSyncInProgressSnackBar(int message);

		void goToAwardTypesActivity();

		void updateBluetoothIcon(int iconId);

		void showAppLogoInToolbar();

		void updateToolbarTitle(int titleId);

		void closeAwardsDetailView();

		void startFragmentChange();

		void showWonNewAwardsSnackBar(int message);

		void goToConnectedEquipmentSection();

		void showGoalsFragment();
	}

	interface Presenter {
		void onResume();

		void onPause();

		void setInitialTag();

		void onNavigationItemSelected(String mTag);

		void onMenuItemSelected(int itemId);

		void checkGoalsStatus();

		void getCurrentUserFromDatabase();

		/**
		 * Takes the concrete MainActivity rather than the view interface, so menu handling can
		 * reach activity-only members.
		 */
		void initMenuInteractor(MainActivity mainActivity);

		void onSaveInstanceState(Bundle savedInstanceState);

		void onRestoreInstanceState(Bundle savedInstanceState);

		void checkBackState();

		void updateFragmentAndTitle(String tag);

		void checkIfShouldShowHelpMenuItem(NavigationView navigationView);

		void permissionsDecline();

		void snackBarClick();

		void showShareComponent();

		void updateBackNavigationFromAwardsState(boolean isFromAwardsSection);

		void checkIfWonNewAwards();
	}
}
