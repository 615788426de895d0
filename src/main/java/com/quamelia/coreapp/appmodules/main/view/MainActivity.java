/*
 * Runs the main screen: a side drawer, a bottom navigation bar and one content area into which one
 * of four tagged fragments (home, goals, awards, journal) is swapped. It is the view side of an
 * injected presenter. Menu choices become a pending item id, then a tag handed to the presenter,
 * and the presenter can call the show*Fragment methods exposed here. Bluetooth enabling, the
 * location settings check and runtime permission results are chained through onActivityResult and
 * the permission callbacks before a sync starts. Snackbar callbacks chain follow-up checks, and
 * intent extras plus the saved bundle carry the auto-sync and select-user flags across recreation.
 */
package com.quamelia.coreapp.appmodules.main.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerMainComponent;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import java.util.List;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

/**
 * Acts as the single listener for the drawer and the bottom bar, for location settings answers,
 * for permission outcomes, and for actions on the snackbars that are shown with this as their
 * callback.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener, LocationSettingsUtil.LocationSettingsResponse, PermissionCallbacks, MainContract.view, HasComponent<MainComponent>,
        BottomNavigationView.OnNavigationItemSelectedListener, AwardsFragment.OnAwardCallBack, SnackbarCallback {

    public static final String TAG = "MainActivity";

    /**
     * Fragments are added under these tags, so each show*Fragment method can find an instance
     * already in the fragment manager and reuse it instead of building a new one.
     * startFragmentChange also passes these tags to the presenter.
     */
    public final static String HOME_TAG = "HOME";
    public final static String GOALS_TAG = "GOALS";
    public final static String AWARDS_TAG = "AWARDS";
    public final static String JOURNAL_TAG = "JOURNAL";

    /**
     * Positions of the items in the bottom navigation menu, used with getItem(index). They must
     * match the menu order: for example, getItem(AWARDS_INDEX) returns the third item.
     */
    public final static int HOME_INDEX = 0;
    public final static int GOALS_INDEX = 1;
    public final static int AWARDS_INDEX = 2;
    public final static int JOURNAL_INDEX = 3;

    /**
     * Delay in milliseconds before showBadDatesDialog opens the bad dates screen.
     */
    public static final int BAD_DATES_SHOW_DELAY = 1500;

    /**
     * Built in setActivityGraph and returned by getComponent through the HasComponent interface.
     */
    private MainComponent mMainComponent;

    /**
     * Menu item id waiting to be turned into a fragment change. It is set by the drawer or bar
     * selection, by a snackbar action and by goToJournal, and startFragmentChange reads it and
     * resets it to 0. A value of 0 matches no case, so it means nothing is pending.
     */
    private int mSelectedNavigationBottomItemId;

    /**
     * Null until mMainComponent.inject runs in setActivityGraph, so no code may use it before that
     * call.
     */
    @Inject
    PermissionPresenter mPermissionPresenter;

    @Inject
    MainContract.Presenter mMainPresenter;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    @BindView(R.id.navigation)
    BottomNavigationView mBottomNavigationView;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.toolbar_image_view)
    ImageView mImgViewToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTxtViewToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.snackbar_layout)
    CoordinatorLayout mSnackBarLayout;

    /**
     * Text view in the drawer header that setUserIndex fills in.
     */
    private TextView mTxtUserIndex;

    /**
     * Decides what permissionAccepted does for action code 3: true starts the first sync and false
     * starts a manual sync. It is set from the launch intent, cleared on denial and after the
     * first sync starts, and kept across recreation by the saved bundle.
     */
    private boolean mShouldStartAutoSync;
    private static final String SHOULD_START_AUTO_SYNC = "SHOULD_START_AUTO_SYNC";

    /**
     * True while the screen was reached from the select-user screen and that has not yet been
     * acted on. While it is true, the next sync snackbar shows the first-sync-completed text, and
     * the flag is then cleared.
     */
    private boolean mIsCommingFromSelectUserScreen;

    /**
     * Holds the delayed pairing snackbar task so that onDestroy can remove it before it runs on a
     * destroyed activity.
     */
    private final Handler mPairingSnackBarHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mTxtUserIndex = (TextView) mNavigationView.getHeaderView(0).findViewById(R.id.user_index);

        // Injection must come before configureViews, because configureViews calls mMainPresenter.
        // Views are bound first because configureViews and the presenter setup both use bound
        // views.
        setActivityGraph();
        setSupportActionBar(mToolbar);
        configureViews();

        // Only a fresh launch shows home, reads the sync and pairing extras, and schedules the
        // pairing snackbar. On recreation the fragment manager restores the shown fragment, so
        // only the select-user flag is read back here.
        if (savedInstanceState == null) {
            // The home icon is set to its selected variant directly, because on first launch no
            // selection has passed through updateNavigationBottomSelectedMenuIcon.
            mBottomNavigationView.getMenu().getItem(0).setIcon(R.drawable.ic_home_selected);
            showHomeFragment();
            mMainPresenter.setInitialTag();
            checkIfAvailableAutoSync();
            showFirstSyncReadySnackBar();
        } else {
            mIsCommingFromSelectUserScreen = savedInstanceState.getBoolean("FROM_SELECT_USER");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle keys written here must match those read in onCreate and
        // onRestoreInstanceState, or the flags come back as false.
        mMainPresenter.onSaveInstanceState(outState);
        outState.putBoolean(MainActivity.SHOULD_START_AUTO_SYNC, mShouldStartAutoSync);
        outState.putBoolean("FROM_SELECT_USER", mIsCommingFromSelectUserScreen);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mMainPresenter.onRestoreInstanceState(savedInstanceState);
        mShouldStartAutoSync = savedInstanceState.getBoolean(MainActivity.SHOULD_START_AUTO_SYNC);
        mIsCommingFromSelectUserScreen = savedInstanceState.getBoolean("FROM_SELECT_USER");
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; otherwise the presenter decides what back
        // does, and it may end in goBack.
        if (mDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawer.closeDrawer(GravityCompat.START);
        } else {
            mMainPresenter.checkBackState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is forwarded to the presenter by id and reported as handled, whatever
        // its id.
        mMainPresenter.onMenuItemSelected(item.getItemId());
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets this preference flag each time the screen comes back to the foreground.
        mPreferences.edit().putBoolean("RETURN_TO_HOME_FROM_HELP", false).apply();
        mMainPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMainPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        mPairingSnackBarHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setActivityGraph() {
        // The component joins the application component with the four modules. MainModule receives
        // this activity, so the presenter is built with a reference to this view.
        mMainComponent = DaggerMainComponent.builder()
                .appComponent(getApplicationComponent())
                .mainModule(new MainModule(this))
                .goalsModule(new GoalsModule())
                .awardsModule(new AwardsModule())
                .homeModule(new HomeModule())
                .build();

        mMainComponent.inject(this);
        mMainPresenter.initMenuInteractor(this);
        mMainPresenter.getCurrentUserFromDatabase();
    }

    @Override
    protected void configureViews() {
        setupNavigationView();
        setupToolbar();
        mMainPresenter.checkIfShouldShowHelpMenuItem(mNavigationView);
    }

    private void setupNavigationView() {
        // The toggle keeps the drawer in sync with the toolbar. Each drawer motion state change
        // re-applies the menu font to the drawer's text views.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawer, mToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerClosed(View view) {
                // Called when a drawer has settled in a completely closed state.
            }

            public void onDrawerStateChanged(int newState) {
                // Called when the drawer motion state changes. The new state will be one of STATE_IDLE, STATE_DRAGGING or STATE_SETTLING.
                overrideMenuFontsFonts(mNavigationView);
            }
        };

        // The toggle's own drawer arrow is turned off and replaced by the hamburger drawable. Its
        // click therefore has to open the drawer explicitly through the listener set below.
        toggle.setDrawerIndicatorEnabled(false);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.openDrawer(GravityCompat.START);
            }
        });
        toggle.setHomeAsUpIndicator(R.drawable.ic_app_hamburger);
        mDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mNavigationView.setNavigationItemSelectedListener(this);
        // The same onNavigationItemSelected method serves both the drawer and the bottom bar,
        // because both listener interfaces declare that signature.
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    private void setupToolbar() {
        mTxtViewToolbarTitle.setVisibility(View.GONE);
        mImgViewToolbar.setVisibility(View.VISIBLE);
    }

    private void checkIfAvailableAutoSync(){
        // SKIP_ACTION defaults to true, so a missing extra means no scan unless
        // MIGRATION_SYNC_ACTION is true. For example, SKIP_ACTION=false sets auto sync and enables
        // Bluetooth. SKIP_ACTION absent with MIGRATION_SYNC_ACTION=true also enables Bluetooth,
        // but leaves auto sync false, so permissionAccepted later picks a manual sync.
        boolean skipAction = getIntent().getBooleanExtra("SKIP_ACTION", true);
        boolean migrationSyncAction = getIntent().getBooleanExtra("MIGRATION_SYNC_ACTION", false);

        if (!skipAction) {
            mShouldStartAutoSync = true;
            startScanProcess();

        } else if (migrationSyncAction) {
            mShouldStartAutoSync = false;
            startScanProcess();
        }
    }

    private void showFirstSyncReadySnackBar() {

        // Both extras must be true. After 3000 ms the task shows the completed-pairing snackbar,
        // removes the pairing extra from the intent and clears the select-user flag. If the
        // BAD_DATES_UPDATED preference is set, the task also resets it and opens the bad dates
        // screen.
        boolean pairingSuccessful = getIntent().getBooleanExtra("PAIRING_IS_SUCCESSFUL_ON_SELECT_USER", false);
        mIsCommingFromSelectUserScreen = getIntent().getBooleanExtra("FROM_SELECT_USER", false);

        if (pairingSuccessful && mIsCommingFromSelectUserScreen)
        {
            mPairingSnackBarHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCompletedPairingProcessSnackBar();

                    getIntent().removeExtra("PAIRING_IS_SUCCESSFUL_ON_SELECT_USER");
                    mIsCommingFromSelectUserScreen = false;

                    if(mPreferences.getBoolean("BAD_DATES_UPDATED",false)) {
                        mPreferences.edit().putBoolean("BAD_DATES_UPDATED",false).apply();
                        showBadDatesActivity();
                    }
                }
            },3000);
        }
    }

    public void showCompletedPairingProcessSnackBar() {
        // Uses the sync-finished callback, so dismissing this snackbar makes the presenter check
        // for new awards.
        showSnackBar(mSnackBarLayout, R.string.conn_wizard_activity_first_sync_completed, mSyncFinishedSnackBarCallback, 0, -1, -1);
    }

    //------------------------------- MENU--------------------------------

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Help and settings open their own activities. Any other id is taken as a tab id: it is
        // stored as pending, its icon is highlighted and the fragment change is started. The
        // drawer is closed in every case.
        switch (item.getItemId()) {
            case R.id.nav_help:
                goToHelpActivity();
                break;

            case R.id.nav_settings:
                goToSettingActivity();
                break;

            default:
                mSelectedNavigationBottomItemId = item.getItemId();
                updateNavigationBottomSelectedMenuIcon(item);
                startFragmentChange();
        }
        mDrawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Resets all four bar icons to their plain variants and then sets the selected variant on the
     * item passed in, which may come from the drawer or the bar. An id outside the four tabs
     * leaves every icon plain.
     */
    private void updateNavigationBottomSelectedMenuIcon(MenuItem item) {
        mBottomNavigationView.getMenu().getItem(HOME_INDEX).setIcon(R.drawable.ic_home);
        mBottomNavigationView.getMenu().getItem(GOALS_INDEX).setIcon(R.drawable.ic_goals);
        mBottomNavigationView.getMenu().getItem(AWARDS_INDEX).setIcon(R.drawable.ic_awards);
        mBottomNavigationView.getMenu().getItem(JOURNAL_INDEX).setIcon(R.drawable.ic_journal);

        switch (item.getItemId()) {
            case R.id.nav_home:
                item.setIcon(R.drawable.ic_home_selected);
                break;
            case R.id.nav_goals:
                item.setIcon(R.drawable.ic_goals_selected);
                break;
            case R.id.nav_awards:
                item.setIcon(R.drawable.ic_awards_selected);
                break;
            case R.id.nav_journal:
                item.setIcon(R.drawable.ic_journal_selected);
                break;
        }
    }

    //------------------------------- PERMISSIONS --------------------------------//

    protected void onActivityResult(int requestCode, int requestResult, Intent data) {
        super.onActivityResult(requestCode, requestResult, data);
        // Code 1 routes to the Bluetooth result check and code 1001 to the location settings
        // result check; any other code is ignored. In both checks a result other than RESULT_OK
        // ends the permission flow and tells the presenter that permissions were declined.
        switch (requestCode) {
            case 1:
                checkBluetoothRequest(requestResult);
                break;
            case 1001:
                checkLocationRequest(requestResult);
                break;
        }
    }

    private void checkLocationRequest(int requestResult) {
        if (requestResult != Activity.RESULT_OK) {
            finishRequireBluetoothAndPermissions();
            mMainPresenter.permissionsDecline();
        } else {
            // Location settings are now satisfied, so the chain moves on to the runtime location
            // permission request.
            mPermissionPresenter.requestAccessFineCoarseLocationPermission();
        }
    }

    private void checkBluetoothRequest(int requestResult) {
        if (requestResult != Activity.RESULT_OK) {
            finishRequireBluetoothAndPermissions();
            mMainPresenter.permissionsDecline();
        } else {
            // Bluetooth is on, so the next step is the location settings check. A success there
            // comes back through OnLocationStatusSuccess.
            checkLocationSettingStatus();
        }
    }

    private void checkLocationSettingStatus() {
        checkLocationSettingsStatus(this, this);
    }

    @Override
    public void permissionAccepted(int actionCode) {
        finishRequireBluetoothAndPermissions();
        switch (actionCode) {
            case 3:
                if (mShouldStartAutoSync) {
                    startFirstSyncProcess();
                } else {
                    startManualSyncProcess();
                }
                break;
            case 2:
                mMainPresenter.showShareComponent();
                break;
        }
    }

    private void startFirstSyncProcess()
    {
        // When the intent says the screen came from the select-user screen, nothing starts and the
        // auto-sync flag stays true. Otherwise the automatic sync starts and the flag is cleared,
        // so a later grant of code 3 runs a manual sync.
        boolean fromSelectUser = getIntent().getBooleanExtra("FROM_SELECT_USER", false);

        if(!fromSelectUser)
        {
            startAutomaticSyncProcess();
            mShouldStartAutoSync = false;
        }
    }

    public void startScanProcess() {
        // Enable Bluetooth in the device
        Util.enableBluetooth(this);
    }

    @Override
    public void permissionDenied(int actionCode, List<String> mDeniedPermissions) {
        finishRequireBluetoothAndPermissions();
        mMainPresenter.permissionsDecline();
        mShouldStartAutoSync = false;
        if (mDeniedPermissions.size() > 0) {
            int resId = 0;

            switch (actionCode) {
                case 2:
                    resId = R.string.storage_permission_required_denied;
                    break;
                case 3:
                    resId = R.string.location_permission_required_denied;
                    break;
            }

            showPermissionsDialog(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, R.string.app_name, resId, this, R.string.settings_text,
                    R.string.permission_dialog_negative_button_text, null, false);
        }
    }

    @Override
    public void showRationale(int permissionCode, String[] permissions, Action permissionAction) {
        DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
            }
        };
        DialogInterface.OnClickListener positiveClickListener = null;
        int resMessageId = 0;

        if (permissionCode == 2) {
            resMessageId = R.string.storage_permission_required_rationale;
            positiveClickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finishRequireBluetoothAndPermissions();
                    mPermissionPresenter.requestPermission(permissionAction);
                }
            };
        } else if (permissionCode == 3) {
            resMessageId = R.string.location_permission_required_rationale;
            positiveClickListener = new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPermissionPresenter.requestPermission(permissions, permissionCode);
                }
            };
        }

        showPermissionsDialog(positiveClickListener, R.string.app_name, resMessageId, this, R.string.permission_dialog_ok_button_text,
                R.string.permission_dialog_negative_button_text, negativeClickListener, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 0 to 3 go to the permission presenter, which checks grantResults. Any other code
        // ends the flow as declined.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3:
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            default:
                finishRequireBluetoothAndPermissions();
                mMainPresenter.permissionsDecline();
                break;
        }

    }

    @Override
    public void OnLocationStatusSuccess() {
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    /**
     * An unavailable location status does nothing here: the flow neither continues nor reports a
     * decline.
     */
    @Override
    public void OnLocationStatusUnavailable() {
    }

    //------------------------------- NAVIGATION BOTTOM --------------------------------//

    @Override
    public void showHomeFragment() {
        // Reuses the fragment already registered under HOME_TAG if there is one; otherwise a new
        // HomeFragment is built with the tag as its argument. The other three show methods follow
        // the same pattern with their own tags.
        Fragment fragment;
        fragment = getSupportFragmentManager().findFragmentByTag(HOME_TAG);

        if (fragment == null) {
            fragment = HomeFragment.newInstance(HOME_TAG);

        }
        changeFragment(fragment, HOME_TAG);
    }

    @Override
    public void showGoalsFragment() {
        Fragment fragment;
        fragment = getSupportFragmentManager().findFragmentByTag(GOALS_TAG);

        if (fragment == null) {
            fragment = new GoalsFragment();
        }

        changeFragment(fragment, GOALS_TAG);
    }

    @Override
    public void showAwardsFragment() {
        Fragment fragment;
        fragment = getSupportFragmentManager().findFragmentByTag(AWARDS_TAG);

        if (fragment == null) {
            fragment = new AwardsFragment();
        }

        changeFragment(fragment, AWARDS_TAG);
    }

    @Override
    public void showJournalFragment() {
        Fragment fragment;
        fragment = getSupportFragmentManager().findFragmentByTag(JOURNAL_TAG);

        if (fragment == null) {
            fragment = new JournalFragment();
        }

        changeFragment(fragment, JOURNAL_TAG);
    }


    //------------------------------- NAVIGATION --------------------------------//

    @Override
    public void goToConnectedEquipmentSection() {
        // Tablets open the full settings screen. Phones open the detail screen directly with
        // SETTINGS_SECTION_ID 1.
        if (mIsTablet) {
            Intent intent = new Intent(this, SettingsActivity.class);
            this.startActivity(intent);
        } else {
            Intent intent = new Intent(this, SettingsDetailActivity.class);
            intent.putExtra("SETTINGS_SECTION_ID", 1);
            this.startActivity(intent);
        }
    }

    @Override
    public void goToAwardTypesActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AwardTypesActivity.class);
        startActivity(intent);
    }

    @Override
    public MainComponent getComponent() {
        return mMainComponent;
    }

    private void changeFragment(Fragment fragment, String tag) {
        // Replaces whatever is in R.id.content and registers the fragment under its tag, which the
        // show and close methods later look up. commitAllowingStateLoss lets the change run even
        // after state was saved, at the risk that this change is not kept if the activity is
        // recreated. No back stack entry is added here.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment, tag);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void goToSettingActivity() {
        Intent intent = new Intent();
        intent.setClass(this, SettingsActivity.class);
        startActivity(intent);
    }

    private void goToHelpActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HelpActivity.class);
        startActivity(intent);
    }

    //------------------------------- NAVIGATION INTERFACE --------------------------------//

    @Override
    public void goBack() {
        // Pops the back stack only when it has entries and the activity is still alive; otherwise
        // the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0 && !isFinishing() && !isDestroyed()) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void closeAwardsDetailView() {
        // Acts only when the fragment under AWARDS_TAG exists and is an AwardsFragment; otherwise
        // nothing happens.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(AWARDS_TAG);

        if (fragment != null && fragment instanceof AwardsFragment) {
            AwardsFragment awardsFragment = (AwardsFragment) fragment;
            awardsFragment.closeDetailView();
        }

    }

    @Override
    public void updateToolbarTitle(int resId) {
        // Title mode and logo mode are mutually exclusive: this method shows the text and hides
        // the logo, and showAppLogoInToolbar does the reverse.
        mImgViewToolbar.setVisibility(View.GONE);
        mTxtViewToolbarTitle.setVisibility(View.VISIBLE);
        mTxtViewToolbarTitle.setText(resId);
    }

    @Override
    public void showAppLogoInToolbar() {
        mTxtViewToolbarTitle.setVisibility(View.GONE);
        mImgViewToolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectNavigationItem(int item) {
        // The argument is a position in the bar: for example, GOALS_INDEX 1 checks the second item
        // and gives it the selected icon. This method does not call startFragmentChange itself.
        MenuItem menuItem = mBottomNavigationView.getMenu().getItem(item);
        menuItem.setChecked(true);
        updateNavigationBottomSelectedMenuIcon(menuItem);
    }

    @Override
    public void setFlipFromRestoreInstance(int i) {
    }

    @Override
    public void showSetYourWeeklyGoals() {
        Log.d(TAG, "REMEMBER TO SEC GOALS SNACK....");
        showSnackBar(mSnackBarLayout, R.string.goals_fragment_snack_bar_action_msj, mSyncFinishedSnackBarCallback, 0, -1, -1);
    }

    @Override
    public void showSycProcessSnackBar(int msj) {
        // The first sync snackbar after arriving from the select-user screen swaps in the
        // first-sync-completed text. It also removes the intent extra and clears the flag, so
        // later syncs show the message they are given.
        if (mIsCommingFromSelectUserScreen)
        {
            getIntent().removeExtra("FROM_SELECT_USER");
            mIsCommingFromSelectUserScreen = false;
            //The message to show changes
            msj = R.string.conn_wizard_activity_first_sync_completed;
        }

        // An unknown message id raises Resources.NotFoundException, which is only logged. If
        // showSnackBar is the call that throws, the debug line is skipped.
        try{
            showSnackBar(mSnackBarLayout, msj, mSyncFinishedSnackBarCallback, 0, -1, -1);
            Log.d(TAG, "DEBUG - SYNC SNACK : " +  getString(msj));
        }catch (Resources.NotFoundException nf){
            Log.d(TAG, "DEBUG - SYNC SNACK ERROR: WRONG MESSAGE ID");
        }
    }

    /**
     * Dismissing the sync-in-progress snackbar makes the presenter check the goals status.
     */
    SnackbarCallback mSyncInProgressSnackBarCallback = new SnackbarCallback() {
        @Override
        public void onSnackBarDissed() {
            mMainPresenter.checkGoalsStatus();
        }

        @Override
        public void onSnackBarShown() {

        }

        @Override
        public void onActionClick(int v) {

        }
    };

    /**
     * Dismissing the sync-finished snackbar, which is also used for the goals and pairing
     * messages, makes the presenter check for new awards.
     */
    SnackbarCallback mSyncFinishedSnackBarCallback = new SnackbarCallback() {

        @Override
        public void onSnackBarDissed() {
            mMainPresenter.checkIfWonNewAwards();
        }

        @Override
        public void onSnackBarShown() {

        }

        @Override
        public void onActionClick(int v) {

        }
    };

    @Override
    public void showSyncInProgressSnackBar(int msj) {
        Log.d(TAG, "SYNC IN PROGRESS SNACK....");
        showSnackBar(mSnackBarLayout, msj, mSyncInProgressSnackBarCallback, 0, -1, -1);
    }

    @Override
    public void showWonNewAwardsSnackBar(int msj) {
        Log.d(TAG, "NEW AWARDS SNACK....");
        // Adds an action button whose title resource id comes back to onActionClick when the
        // button is tapped.
        showSnackBar(mSnackBarLayout, msj, this, 0, R.string.awards_snack_bar_action_title, R.color.awards_snack_bar_action_color);
    }

    @Override
    public void showSimpleSnackBar(int msj) {
        Log.d(TAG, "ERROR SNACK....");
        showSnackBar(mSnackBarLayout, msj, this, 0, -1, -1);
    }

    @Override
    public void onActionClick(int actionResourceId) {
        // The goals and awards action titles each make their tab pending and check its bar item.
        // For example, the awards action sets the pending id to nav_awards, which
        // startFragmentChange later maps to AWARDS_TAG. The presenter is told of the click for any
        // id.
        if (actionResourceId == R.string.goals_fragment_snack_bar_action_title) {
            mSelectedNavigationBottomItemId = R.id.nav_goals;
            mBottomNavigationView.getMenu().getItem(GOALS_INDEX).setChecked(true);
        } else if (actionResourceId == R.string.awards_snack_bar_action_title) {
            mSelectedNavigationBottomItemId = R.id.nav_awards;
            mBottomNavigationView.getMenu().getItem(AWARDS_INDEX).setChecked(true);
        }

        mMainPresenter.snackBarClick();
    }

    @Override
    public void onSnackBarDissed() {
    }

    @Override
    public void onSnackBarShown() {
    }

    @Override
    public void setUserIndex(int index) {
        // Formats the user index into the drawer header through the user_index_txt string
        // resource.
        mTxtUserIndex.setText(getString(R.string.user_index_txt, index));
    }

    @Override
    public void showBadDatesDialog() {
        // Each call posts its task on a new Handler, separate from mPairingSnackBarHandler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showBadDatesActivity();
            }
        },BAD_DATES_SHOW_DELAY);
    }

    @Override
    public void startSync() {
    }

    @Override
    public void startFragmentChange() {
        // Maps the pending menu id to a fragment tag and hands it to the presenter; for example,
        // nav_goals sends GOALS_TAG. The id is reset to 0 afterwards, so a repeat call with no new
        // selection does nothing.
        switch (mSelectedNavigationBottomItemId) {
            case R.id.nav_home:
                mMainPresenter.onNavigationItemSelected(HOME_TAG);
                break;

            case R.id.nav_goals:
                mMainPresenter.onNavigationItemSelected(GOALS_TAG);
                break;

            case R.id.nav_awards:
                mMainPresenter.onNavigationItemSelected(AWARDS_TAG);
                break;

            case R.id.nav_journal:
                mMainPresenter.onNavigationItemSelected(JOURNAL_TAG);
                break;
        }
        mSelectedNavigationBottomItemId = 0;
    }

    @Override
    public void updateBluetoothIcon(int flip) {
    }

    @Override
    public void executeBackNavigationFromAwardsSection() {
        // The presenter flag is true only while the synchronous onBackPressed call runs, so the
        // back check can tell that the press came from the awards section. If the drawer is open,
        // the press only closes the drawer.
        mMainPresenter.updateBackNavigationFromAwardsState(true);

        onBackPressed();

        mMainPresenter.updateBackNavigationFromAwardsState(false);
    }

    @Override
    public void goToJournal() {
        // Only marks journal as pending and checks its bar item; the fragment changes when
        // startFragmentChange next runs.
        mSelectedNavigationBottomItemId = R.id.nav_journal;
        mBottomNavigationView.getMenu().getItem(JOURNAL_INDEX).setChecked(true);
    }


    public void overrideMenuFontsFonts(final View v) {
        // Walks the view tree recursively and applies the Lato regular font to every TextView
        // leaf. Any exception during the walk is caught and ignored, so a failure leaves the
        // remaining views with their current font.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideMenuFontsFonts(child);
                }
            } else if (v instanceof TextView) {
                CalligraphyUtils.applyFontToTextView(this, (TextView) v, "fonts/Lato-Regular.ttf");
            }
        } catch (Exception e) {

        }
    }
}
