/*
 * Coordinates the main screen. It switches between the home, goals, awards and journal sections by
 * a string tag, keeps the toolbar and drawer selection in step, and routes back presses to the
 * active section's child presenter. While the screen is resumed, sync start, success and error
 * broadcasts become snackbars and section events: onResume registers the three updatables and
 * onPause removes them. mCurrentNavigationTag is the shared state that navigation, back handling
 * and saved instance state all read or write. initMenuInteractor must run before any menu call,
 * because those calls use the interactor it creates.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.util.Log;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter implements MainContract.Presenter,
		MainGoalsHelperContract.OnDefaultGoalsSavedListener {

	/**
	 * Bundle key under which the current navigation tag survives recreation.
	 */
	private static final String INSTANCE_STATE_TAG = "saved_index";
	/**
	 * Delay in milliseconds between a snackbar click and the fragment change it triggers; onResume
	 * and onPause drop any change still pending.
	 */
	private static final int TIME_TO_CHANGE_FRAGMENT_WHEN_IS_A_SNACK_BAR_CLICK = 1000;
	public static final String TAG = MainPresenter.class.getName();
	@NonNull
	private final MainContract.view mMainView;
	private final MainSectionEventsObservable mMainSectionEventsObservable;
	private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
	private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
	private final StartSyncObservable mStartSyncObservable;
	private final Handler mHandler;
	private MainMenuInteractor mMainMenuInteractor;
	private MainGoalsHelperInteractor mMainGoalsHelperInteractor;
	private PermissionPresenter mPermissionPresenter;
	private User mCurrentUser;
	/**
	 * Tag of the section on screen. It is empty until setInitialTag or a restore sets it, and an
	 * empty or unknown tag acts like home in the title, index and fragment switches.
	 */
	private String mCurrentNavigationTag;
	/**
	 * Set by the awards section. When true, a back press on awards returns to home; when false, it
	 * only closes the awards detail view.
	 */
	private boolean mIsBackNavigationFromAwardsScreen;
	/**
	 * Guards registration so the updatables are added at most once and removed only when added,
	 * because Agera observables throw on a duplicate add or on removing an updatable that is not
	 * registered.
	 */
	private boolean mUpdatableIsAdded;
	private final HomePresenter mHomePresenter;
	private final JournalPresenter mJournalPresenter;
	/**
	 * Runs on a sync error: it shows the message, tells section listeners, then shows the
	 * bad-dates dialog if its preference flag is set.
	 */
	private final Updatable errorSyncUpdatable = new Updatable() {
		@Override
		public void update() {
			mMainView.showSimpleSnackBar(mSyncErrorBroadcastObservable.getMessage());
			mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.SYNC_ERROR);
			showBadDatesFragment();
		}
	};

	/**
	 * Same flow as the error case, with the success message and SYNC_SUCCESS.
	 */
	private final Updatable successfulSyncUpdatable = new Updatable() {
		@Override
		public void update() {
			mMainView.showSycProcessSnackBar(mSyncSuccessfulBroadcastObservable.getMessage());
			mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.SYNC_SUCCESS);
			showBadDatesFragment();
		}
	};

	private final Updatable startSyncUpdatable = new Updatable() {
		@Override
		public void update() {
			mMainView.showSyncInProgressSnackBar(R.string.connection_sync_in_progress);
			mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.SYNC_START);
		}
	};
	

	@Inject
	public MainPresenter(Context context, @NonNull MainContract.view mainView,
						 PermissionPresenter permissionPresenter, MainGoalsHelperInteractor mainGoalsHelperInteractor,
						 SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
						 SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
						 MainSectionEventsObservable mainSectionEventsObservable, StartSyncObservable startSyncObservable,
						 HomePresenter homePresenter, final JournalPresenter journalPresenter) {
		super(context);
		mMainView = mainView;
		mMainSectionEventsObservable = mainSectionEventsObservable;
		mHomePresenter = homePresenter;
		mMainGoalsHelperInteractor = mainGoalsHelperInteractor;
		mJournalPresenter = journalPresenter;
		mCurrentNavigationTag = "";
		mPermissionPresenter = permissionPresenter;
		mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
		mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
		mStartSyncObservable = startSyncObservable;
		// Handler bound to the constructing thread's Looper, used only to delay the
		// snackbar-triggered fragment change.
		mHandler = new Handler();
	}

	@Override
	public void getCurrentUserFromDatabase() {
		User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
		if (user != null) {
			mCurrentUser = user;
			mMainView.setUserIndex(mCurrentUser.getIndex());
			mMainGoalsHelperInteractor.setCurrentUser(mCurrentUser);
		}
	}

	/**
	 * Must be called before onMenuItemSelected or showShareComponent, which dereference the
	 * interactor created here.
	 */
	@Override
	public void initMenuInteractor(MainActivity mainActivity) {
		mMainMenuInteractor = new MainMenuInteractor(mainActivity, mPermissionPresenter);
	}

	@Override
	public void onNavigationItemSelected(String itemIdentifier) {
		// Selecting the section already shown is ignored, so its fragment is not rebuilt; the tag
		// is stored only after the switch.
		if (!itemIdentifier.equals(mCurrentNavigationTag)) {
			updateFragmentAndTitle(itemIdentifier);
			mCurrentNavigationTag = itemIdentifier;
		}
	}

	@Override
	public void onMenuItemSelected(int itemId) {
		// Passes this presenter so the interactor can call back into it.
		mMainMenuInteractor.executeMenuTransition(itemId, this);
	}

	@Override
	public void showShareComponent() {
		mMainMenuInteractor.showShareComponent();
	}

	/**
	 * Used for switches started in code, such as back presses, where the drawer selection must
	 * follow; index 0 is the home position used by getIndexByTag.
	 */
	private void updateFragmentAndNavigation(String itemIdentifier, int navigationItemIndex) {
		updateFragmentAndTitle(itemIdentifier);
		mMainView.selectNavigationItem(navigationItemIndex);
		mCurrentNavigationTag = itemIdentifier;
	}

	/**
	 * Switches fragment and toolbar for a tag. HOME shows the logo, while an unknown tag, such as
	 * the empty initial one, shows the home fragment with a text home title instead.
	 */
	@Override
	public void updateFragmentAndTitle(String navigationTag) {
		switch (navigationTag) {
			case "HOME":
				mMainView.showAppLogoInToolbar();
				mMainView.showHomeFragment();
				break;
			case "GOALS":
				mMainView.updateToolbarTitle(R.string.navigation_goal_title);
				mMainView.showGoalsFragment();
				break;
			case "AWARDS":
				mMainView.updateToolbarTitle(R.string.navigation_awards_title);
				mMainView.showAwardsFragment();
				break;
			case "JOURNAL":
				mMainView.updateToolbarTitle(R.string.navigation_journal_title);
				mMainView.showJournalFragment();
				break;
			default:
				mMainView.updateToolbarTitle(R.string.navigation_home_title);
				mMainView.showHomeFragment();
		}
	}

	/**
	 * Title-only counterpart of updateFragmentAndTitle, used on restore where only the toolbar is
	 * reset; unlike it, an unknown tag here shows the logo.
	 */
	private void updateFragmentTitle(String navigationTag) {
		switch (navigationTag) {
			case "HOME":
				mMainView.showAppLogoInToolbar();
				break;
			case "GOALS":
				mMainView.updateToolbarTitle(R.string.navigation_goal_title);
				break;
			case "AWARDS":
				mMainView.updateToolbarTitle(R.string.navigation_awards_title);
				break;
			case "JOURNAL":
				mMainView.updateToolbarTitle(R.string.navigation_journal_title);
				break;
			default:
				mMainView.showAppLogoInToolbar();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		Log.d(TAG, "DEBUG -- SAVE MAIN ACTIVITY INSTANCE STATE");

		// Stores the tag, not the index; onRestoreInstanceState maps it back through
		// getIndexByTag.
		savedInstanceState.putString(INSTANCE_STATE_TAG, mCurrentNavigationTag);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		Log.d(TAG, "DEBUG -- RESTORE MAIN ACTIVITY INSTANCE STATE");

		// A missing key yields "", which leads to the logo and drawer index 0.
		mCurrentNavigationTag = savedInstanceState.getString(INSTANCE_STATE_TAG, "");
		updateFragmentTitle(mCurrentNavigationTag);
		mMainView.selectNavigationItem(getIndexByTag(mCurrentNavigationTag));
	}

	@Override
	public void checkBackState() {
		setBackStateAction();
	}

	/**
	 * Check order matters. Home closes its child fragment first and leaves the screen only when
	 * none is added; journal closes its graphs popup if open; awards defers to
	 * handleBackNavigationFromAwards. Any other case, for example goals, or journal with no popup,
	 * returns to home at index 0.
	 */
	private void setBackStateAction() {
		if (mCurrentNavigationTag.equals("HOME") && !mHomePresenter.isChildFragmentAdded()) {
			mMainView.goBack();
		} else if (mCurrentNavigationTag.equals("HOME") && mHomePresenter.isChildFragmentAdded()) {
			mHomePresenter.closeChildFragment();
		} else if (mCurrentNavigationTag.equals("JOURNAL") && mJournalPresenter.isChildPopUpOpen()) {
			mJournalPresenter.closeGraphsConfig();
		} else if (mCurrentNavigationTag.equals("AWARDS")) {
			handleBackNavigationFromAwards();
		} else {
			mMainView.showAppLogoInToolbar();
			updateFragmentAndNavigation("HOME", 0);
		}
	}

	@Override
	public void checkGoalsStatus() {
		// Goals status defaults to false when never saved. This presenter is passed as the
		// OnDefaultGoalsSavedListener, whose onDefaultGoalsSaved shows the weekly goals prompt.
		mMainGoalsHelperInteractor.setGoalsStatus(mPreferences.getBoolean("GOALS_STATUS", false));
		mMainGoalsHelperInteractor.checkCurrentGoals(this);
	}

	@Override
	public void checkIfWonNewAwards() {
		showWonAwardsToast();
	}

	private void showWonAwardsToast() {
		// -1 means there is no new award message; any other value goes to the view unchanged.
		if (mSyncSuccessfulBroadcastObservable.getWonAwardsMessage() != -1) {
			mMainView.showWonNewAwardsSnackBar(mSyncSuccessfulBroadcastObservable.getWonAwardsMessage());
		}
	}

	@Override
	public void updateBackNavigationFromAwardsState(boolean isSectionChild) {
		mIsBackNavigationFromAwardsScreen = isSectionChild;
	}

	private int getIndexByTag(String navigationTag) {
		// Maps tags to drawer positions, and unknown tags fall back to 0, the home position; for
		// example, "AWARDS" gives 2.
		switch (navigationTag) {
			case "HOME":
				return 0;
			case "GOALS":
				return 1;
			case "AWARDS":
				return 2;
			case "JOURNAL":
				return 3;
			default:
				return 0;
		}
	}

	@Override
	public void onResume() {
		// Registers the three sync updatables once per resume, then cancels any pending delayed
		// fragment change.
		if (!mUpdatableIsAdded) {
			mSyncErrorBroadcastObservable.addUpdatable(errorSyncUpdatable);
			mSyncSuccessfulBroadcastObservable.addUpdatable(successfulSyncUpdatable);
			mStartSyncObservable.addUpdatable(startSyncUpdatable);
			mUpdatableIsAdded = true;
		}
		// Passing null removes every pending callback and message of this handler, which drops a
		// queued snackbar navigation.
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onPause() {
		// Unregisters so sync broadcasts do not reach the view while it is paused.
		if (mUpdatableIsAdded) {
			mSyncErrorBroadcastObservable.removeUpdatable(errorSyncUpdatable);
			mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulSyncUpdatable);
			mStartSyncObservable.removeUpdatable(startSyncUpdatable);
			mUpdatableIsAdded = false;
		}
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void permissionsDecline() {
		// Declined permissions reach the sections as a sync error.
		mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.SYNC_ERROR);
	}

	@Override
	public void snackBarClick() {
		// Sections are told first; the fragment change follows 1000 ms later unless the screen
		// pauses or resumes before then.
		mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.CLICK_SNACK_BAR_AWARDS);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mMainView.startFragmentChange();
			}
		}, TIME_TO_CHANGE_FRAGMENT_WHEN_IS_A_SNACK_BAR_CLICK);
	}

	private void handleBackNavigationFromAwards() {
		if (mIsBackNavigationFromAwardsScreen) {
			updateFragmentAndNavigation("HOME", 0);
		} else {
			mMainView.closeAwardsDetailView();
		}
	}

	@Override
	public void onDefaultGoalsSaved() {
		mMainView.showSetYourWeeklyGoals();
	}

	private void showBadDatesFragment() {
		// The flag is consumed: it is cleared before the dialog shows, so each time the flag is
		// set one dialog follows; apply writes asynchronously.
		if (mPreferences.getBoolean("BAD_DATES_UPDATED", false)) {
			mPreferences.edit().putBoolean("BAD_DATES_UPDATED", false).apply();
			mMainView.showBadDatesDialog();
		}
	}

	@Override
	public void checkIfShouldShowHelpMenuItem(NavigationView navigationView) {
		if (!"maxtrainer".equals("maxtrainer")) {
			navigationView.getMenu().findItem(R.id.nav_help).setVisible(false);
		}
	}

	@Override
	public void setInitialTag() {
		// Gives back-press and reselection checks HOME to compare against instead of the empty
		// default.
		mCurrentNavigationTag = "HOME";
	}

	/**
	 * Package-private forwarders that publish journal menu events to section listeners.
	 */
	void showJournalGraph() {
		mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPH_MENU);
	}

	void showJournalCalendar() {
		mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_CALENDAR_MENU);
	}

	void showJournalGraphConfig() {
		mMainSectionEventsObservable.notifyChange(MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPHS_CONFIG_MENU);
	}

	public void goToJournalRequest() {
		// Switches to journal and starts the fragment change at once, without the snackbar delay.
		mMainView.goToJournal();
		mMainView.startFragmentChange();
	}
}
