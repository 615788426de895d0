/*
 * Hosts the settings list and sends each selection either into the right-hand content pane, when
 * the R.bool.is_tablet resource is true, or to SettingsDetailActivity with the section id in the
 * extras. The click callbacks record the chosen section in mCurrentFragmentId. The string form of
 * that id is also the fragment tag, so the id can be saved with the activity state and used by
 * onResume to re-show the pane. Fragments reach the Dagger SettingsComponent through getComponent,
 * which exists only after onCreate has called setActivityGraph. The permission callbacks run a
 * rationale, request and result cycle through the injected PermissionPresenter, and start a manual
 * sync once permission is accepted.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.settings.about.AboutFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.underarmour.connect.ConnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.disconnect.DisconnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerSettingsComponent;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * This class take the responsibility of manage the detail fragments and show them on details
 * activity (smartphones) or on right panel (tablets), and get information from SettingsFragment.
 */
public class SettingsActivity extends BaseActivity
        implements HasComponent<SettingsComponent>,
        SettingsFragment.SettingsListClickListener,
        ConnectGoogleFitFragment.GoogleFitConnectListener,
        ConfigGoogleFitFragment.GoogleFitConfigActionsListener,
        ConnectMyFitnessPalFragment.MyFitnessPalConnectedListener,
        DisconnectMyFitnessPalFragment.MyFitnessPalDisconnectedListener,
        PermissionCallbacks {

  /**
   * Extra key for the section id sent to SettingsDetailActivity. Each id below is both that
   * extra's value and, as a string, a right-pane fragment tag; for example WEEK_START_DAY_ID gives
   * tag "2".
   */
  public static final String SETTINGS_SECTION_ID = "SETTINGS_SECTION_ID";
  public static final int CONNECTED_EQUIPMENT_ID = 1;
  public static final int WEEK_START_DAY_ID = 2;
  public static final int CLEAR_WORKOUT_DATA_ID = 3;
  public static final int GOOGLE_FIT_CONNECT_ID = 4;
  public static final int GOOGLE_FIT_CONFIGURATION_ID = 5;
  public static final int UNDER_ARMOUR_ID = 6;
  public static final int MY_FITNESS_PAL_CONNECT_ID = 7;
  public static final int MY_FITNESS_PAL_DISCONNECT_ID = 8;
  public static final int SEND_EMAIL_ID = 9;
  public static final int PRIVACY_POLICY_ID = 10;
  public static final int LICENSE_AGREEMENT_ID = 11;
  public static final int ATTRIBUTIONS_ID = 12;
  /**
   * Bundle key under which onSaveInstanceState keeps mCurrentFragmentId.
   */
  private static final String CURRENT_FRAGMENT = "CURRENT_FRAGMENT";
  /**
   * List fragment declared in the layout; of the callbacks here only
   * onMyFitnessPalDisconnectedCloseViewActionForTablets calls it.
   */
  private SettingsFragment mSettingsFragment;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.toolbar_title) TextView mTxtViewToolbarTitle;
  private SettingsComponent mSettingsComponent;
  /**
   * Fragment last placed in the right pane; onActivityResult forwards results to it, and only
   * showContentRightFragment sets it.
   */
  private Fragment mCurrentDetailFragment;
  /**
   * Section chosen last. It starts at 0, which matches no section id, so the first tablet resume
   * finds no fragment tagged "0" and falls back to ConnectedEquipmentFragment.
   */
  private int mCurrentFragmentId;
  /**
   * Set in onSaveInstanceState and cleared in onRestoreInstanceState; while it is true, onResume
   * does not rebuild the right pane.
   */
  private boolean mSavedInstanceCalled = false;
  @Inject PermissionPresenter mPermissionPresenter;

  @Override
  protected void onCreate(final Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_settings);
    // Must follow setContentView, since this fragment is declared in activity_settings rather than
    // added by a transaction.
    mSettingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.settings_fragment);
    // Injection runs here, before onResume reads mPreferences and before the tablet flag is set
    // below.
    setActivityGraph();
    // Binds mToolbar and mTxtViewToolbarTitle, which setupToolbar needs, so it must come before
    // configureViews.
    ButterKnife.bind(this);
    configureViews();
    // Runs after injection, so the resource value replaces the mIsTablet value that injection
    // wrote.
    checkIfAppIsRunningOnTablet();
  }

  @Override
  protected void setActivityGraph() {
    mSettingsComponent = DaggerSettingsComponent.builder()
        .appComponent(getApplicationComponent())
        .settingsModule(new SettingsModule(SettingsActivity.this, this))
        .build();
    mSettingsComponent.inject(this);
  }

  @Override
  protected void configureViews() {
    setupToolbar();
  }

  private void setupToolbar() {
    setSupportActionBar(mToolbar);
    // getSupportActionBar may return null, in which case the up-button setup is skipped; the title
    // text is set either way.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
    }
    mTxtViewToolbarTitle.setText(getString(R.string.title_activity_settings));
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the current section so that a recreated activity can find the same right-pane
    // fragment by its tag.
    outState.putInt(CURRENT_FRAGMENT, mCurrentFragmentId);
    mSavedInstanceCalled = true;
  }

  @Override
  protected void onRestoreInstanceState(final Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // With no stored value the default is ATTRIBUTIONS_ID (12), so the tag looked up on the next
    // resume becomes "12".
    mCurrentFragmentId = savedInstanceState.getInt(CURRENT_FRAGMENT, ATTRIBUTIONS_ID);
    // Clearing the flag lets the following onResume re-show the restored section.
    mSavedInstanceCalled = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The flag stays set until a restore clears it, so after a save with no recreation, every
    // later resume skips this step and the pane keeps its fragment.
    if (!mSavedInstanceCalled) {
      showRightFragmentIfRunningOnTablet();
    }
    // A true RETURN_TO_HOME_FROM_HELP preference closes settings as soon as it resumes, after the
    // pane step above.
    if (mPreferences.getBoolean("RETURN_TO_HOME_FROM_HELP", false)) {
      finish();
    }
  }

  private void checkIfAppIsRunningOnTablet() {
    // Every click handler branches on this value.
    mIsTablet = getResources().getBoolean(R.bool.is_tablet);
  }

  /**
   * Reuses the fragment already registered under the current id's tag, such as one the fragment
   * manager restored after recreation. Otherwise it builds a ConnectedEquipmentFragment and tags
   * it with the current id, even if that id names another section. Only tablets show the fragment;
   * on phones the lookup result is discarded.
   */
  private void showRightFragmentIfRunningOnTablet() {
    Fragment currentFragment = getSupportFragmentManager()
        .findFragmentByTag(String.valueOf(mCurrentFragmentId));
    if (currentFragment == null) {
      currentFragment = ConnectedEquipmentFragment.newInstance();
    }
    if (mIsTablet) {
      showContentRightFragment(currentFragment, String.valueOf(mCurrentFragmentId));
    }
  }

  @Override
  public void onConnectedEquipmentClick() {
    // On tablets the id is recorded before the tag is built from it. On phones mCurrentFragmentId
    // stays unchanged and only the extras carry the section.
    if (mIsTablet) {
      mCurrentFragmentId = CONNECTED_EQUIPMENT_ID;
      showContentRightFragment(ConnectedEquipmentFragment.newInstance(),
          String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(CONNECTED_EQUIPMENT_ID));
    }
  }

  @Override
  public void onWeekStartDayClick() {
    if (mIsTablet) {
      mCurrentFragmentId = WEEK_START_DAY_ID;
      showContentRightFragment(WeekStartDayFragment.newInstance(), String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(WEEK_START_DAY_ID));
    }
  }

  @Override
  public void onClearWorkoutsClick() {
    if (mIsTablet) {
      mCurrentFragmentId = CLEAR_WORKOUT_DATA_ID;
      showContentRightFragment(ClearWorkoutDataFragment.newInstance(),
          String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(CLEAR_WORKOUT_DATA_ID));
    }
  }

  @Override
  public void onDisconnectGoogleFitTransitionActionWhenIsTablet() {
    // Switches the pane to the connect screen and records id 4, without checking mIsTablet.
    mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
    showContentRightFragment(ConnectGoogleFitFragment.newInstance(),
        String.valueOf(mCurrentFragmentId));
  }

  @Override
  public void onSyncDataWithGoogleFitTransitionActionWhenIsTablet() {
    mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
    // Opens the configuration screen with newInstance(true); onGoogleFitConnectClick passes false
    // instead.
    showContentRightFragment(ConfigGoogleFitFragment.newInstance(true),
        String.valueOf(mCurrentFragmentId));
  }

  @Override
  public void onGoogleFitClick(final boolean isConnected) {
    if (mIsTablet) {
      handleGoogleFitClickForTablet(isConnected);
    } else {
      handleGoogleFitForSmartphone(isConnected);
    }
  }

  private void handleGoogleFitClickForTablet(final boolean isConnected) {
    // A true isConnected gives ConfigGoogleFitFragment under tag "5"; false gives
    // ConnectGoogleFitFragment under tag "4".
    if (isConnected) {
      mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
      showContentRightFragment(ConfigGoogleFitFragment.newInstance(isConnected),
          String.valueOf(mCurrentFragmentId));
    } else {
      mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
      showContentRightFragment(ConnectGoogleFitFragment.newInstance(),
          String.valueOf(mCurrentFragmentId));
    }
  }

  private void handleGoogleFitForSmartphone(final boolean isConnected) {
    // Unlike most phone paths, this also records the id, and the extras carry the connection flag.
    if (isConnected) {
      mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
      openDetailActivity(createGoogleFitBundle(GOOGLE_FIT_CONFIGURATION_ID, isConnected));
    } else {
      mCurrentFragmentId = GOOGLE_FIT_CONNECT_ID;
      openDetailActivity(createGoogleFitBundle(GOOGLE_FIT_CONNECT_ID, isConnected));
    }
  }

  private Bundle createGoogleFitBundle(final int paramInt, final boolean isGoogleFitConnected) {
    Bundle detailExtras = new Bundle();
    detailExtras.putInt(SETTINGS_SECTION_ID, paramInt);
    // Extra key "IS_GOOGLE_FIT_CONNECTED", stored next to the section id; createRegularBundle
    // omits it.
    detailExtras.putBoolean("IS_GOOGLE_FIT_CONNECTED", isGoogleFitConnected);
    return detailExtras;
  }

  @Override
  public void onGoogleFitConnectClick() {
    // Phones get no action from this callback.
    if (mIsTablet) {
      mCurrentFragmentId = GOOGLE_FIT_CONFIGURATION_ID;
      showContentRightFragment(ConfigGoogleFitFragment.newInstance(false),
          String.valueOf(mCurrentFragmentId));
    }
  }

  @Override
  public void onUnderArmourClick(final boolean isUAConnected) {
    // Both states open a separate activity on every device, so the pane keeps its fragment while
    // the id becomes 6. No fragment is ever tagged "6", so a later tablet rebuild falls back to
    // ConnectedEquipmentFragment.
    mCurrentFragmentId = UNDER_ARMOUR_ID;
    if (isUAConnected) {
      startActivity(new Intent(this, DisconnectUnderArmourActivity.class));
    } else {
      startActivity(new Intent(this, ConnectUnderArmourActivity.class));
    }
  }

  @Override
  public void onMyFitnessPalClick(final boolean isMfpConnected) {
    if (mIsTablet) {
      handleMfpClickForTablet(isMfpConnected);
    } else {
      handleMfpForSmartphone(isMfpConnected);
    }
  }

  private void handleMfpClickForTablet(final boolean isMfpConnected) {
    // When connected, the disconnect screen is shown (id 8); when not connected, the connect
    // screen is shown (id 7).
    if (isMfpConnected) {
      mCurrentFragmentId = MY_FITNESS_PAL_DISCONNECT_ID;
      showContentRightFragment(DisconnectMyFitnessPalFragment.newInstance(),
          String.valueOf(mCurrentFragmentId));
    } else {
      mCurrentFragmentId = MY_FITNESS_PAL_CONNECT_ID;
      showContentRightFragment(ConnectMyFitnessPalFragment.newInstance(),
          String.valueOf(mCurrentFragmentId));
    }
  }

  private void handleMfpForSmartphone(final boolean isMfpConnected) {
    if (isMfpConnected) {
      mCurrentFragmentId = MY_FITNESS_PAL_DISCONNECT_ID;
      openDetailActivity(createRegularBundle(MY_FITNESS_PAL_DISCONNECT_ID));
    } else {
      mCurrentFragmentId = MY_FITNESS_PAL_CONNECT_ID;
      openDetailActivity(createRegularBundle(MY_FITNESS_PAL_CONNECT_ID));
    }
  }

  @Override
  public void onMyFitnessPalConnectedCloseViewActionForTablets() {
    // Swaps to the disconnect screen but keeps mCurrentFragmentId. After connecting from id 7, the
    // new fragment is therefore tagged "7", and a later resume reuses it by that tag.
    showContentRightFragment(DisconnectMyFitnessPalFragment.newInstance(),
        String.valueOf(mCurrentFragmentId));
  }

  @Override
  public void onMyFitnessPalDisconnectedCloseViewActionForTablets() {
    // Updates the list's connection status before the pane returns to the connect screen; the
    // connected callback above makes no such call.
    mSettingsFragment.changeMfpConnectionStatus();
    showContentRightFragment(ConnectMyFitnessPalFragment.newInstance(),
        String.valueOf(mCurrentFragmentId));
  }

  @Override
  public void onSendEmailClick() {
    // Only records id 9 on tablets; no fragment or activity is shown for this section.
    if (mIsTablet) {
      mCurrentFragmentId = SEND_EMAIL_ID;
    }
  }

  @Override
  public void onPrivacyPolicyClick() {
    // The tablet path gives AboutFragment a raw text resource and a title; the phone path passes
    // only the section id.
    if (mIsTablet) {
      mCurrentFragmentId = PRIVACY_POLICY_ID;
      showContentRightFragment(
          AboutFragment.newInstance(R.raw.privacy_policy_nautilus_inc,
              getString(R.string.settings_activity_privacy_policy)),
          String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(PRIVACY_POLICY_ID));
    }
  }

  @Override
  public void onAttributionsClick() {
    if (mIsTablet) {
      mCurrentFragmentId = ATTRIBUTIONS_ID;
      showContentRightFragment(AboutFragment.newInstance(R.raw.app_attributions_android,
          getString(R.string.settings_activity_attributions)), String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(ATTRIBUTIONS_ID));
    }
  }

  @Override
  public void onLicenseAgreementClick() {
    if (mIsTablet) {
      mCurrentFragmentId = LICENSE_AGREEMENT_ID;
      showContentRightFragment(AboutFragment.newInstance(R.raw.app_terms_of_use,
          getString(R.string.settings_activity_license_agreement)), String.valueOf(mCurrentFragmentId));
    } else {
      openDetailActivity(createRegularBundle(LICENSE_AGREEMENT_ID));
    }
  }

  /**
   * This method creates a Bundle to parse the section that the user selected.
   *
   * @param paramInt The section selected by the user.
   * @return the created bundle.
   */
  private Bundle createRegularBundle(final int paramInt) {
    Bundle detailExtras = new Bundle();
    detailExtras.putInt(SETTINGS_SECTION_ID, paramInt);
    return detailExtras;
  }

  /**
   * This method shows the fragment for the current selected section on the settings screen.
   *
   * @param fragment Fragment that will be shown on the right panel in the screen.
   * @param tag The fragment tag.
   */
  private void showContentRightFragment(final Fragment fragment, final String tag) {
    // Stored before the commit, so onActivityResult reaches this fragment even if the transaction
    // has not run yet.
    mCurrentDetailFragment = fragment;
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // replace removes whatever fragments sit in content_fragment, so findFragmentByTag in
    // showRightFragmentIfRunningOnTablet sees only the current tag.
    fragmentTransaction.replace(R.id.content_fragment, fragment, tag);
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
    // commit is asynchronous, so the fragment is attached after this method returns.
    fragmentTransaction.commit();
  }

  /**
   * This method navigates to {@link SettingsDetailActivity} and forward the
   * current section to let the subsection activity know what information
   * must show.
   *
   * @param paramBundle A bundle with the current section.
   */
  private void openDetailActivity(final Bundle paramBundle) {
    Intent localIntent = new Intent(this, SettingsDetailActivity.class);
    localIntent.putExtras(paramBundle);
    startActivity(localIntent);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // Home closes settings; every item, home or not, is reported as handled by returning true.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public SettingsComponent getComponent() {
    // Null until setActivityGraph runs in onCreate; fragments obtain the component through this
    // method.
    return mSettingsComponent;
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Results go only to the current detail fragment; the base implementation is not called.
    mCurrentDetailFragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void permissionAccepted(int requestCode) {
    // Ends the permission flow before the manual sync starts; requestCode is not read.
    finishRequireBluetoothAndPermissions();
    startManualSyncProcess();
  }

  @Override
  public void permissionDenied(int requestCode, List<String> missingPermissions) {
    finishRequireBluetoothAndPermissions();
    // An empty list ends the flow with no dialog. Otherwise the dialog's positive button opens
    // this app's system details page, found by its package name, and its negative button has no
    // listener.
    if (missingPermissions.size() > 0) {
      DialogInterface.OnClickListener finishActivityDialog = new DialogInterface.OnClickListener() {
        public void onClick(final DialogInterface dialog, final int which) {
          Intent i = new Intent();
          i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          i.setData(Uri.fromParts("package", getPackageName(), null));
          startActivity(i);
        }
      };
      showPermissionsDialog(finishActivityDialog,
          R.string.app_name, R.string.location_permission_required_denied, this,
          R.string.settings_text, R.string.permission_dialog_negative_button_text, null, false);
    }
  }

  @Override
  public void showRationale(int actionCode, final String[] permissions, Action action) {
    // The positive button re-requests the same permissions with the same actionCode; the negative
    // button only ends the flow.
    DialogInterface.OnClickListener requestPermissionsDialog = new DialogInterface.OnClickListener() {
      public void onClick(final DialogInterface dialog, final int which) {
        mPermissionPresenter.requestPermission(permissions, actionCode);
      }
    };
    DialogInterface.OnClickListener finishActivityDialog = new DialogInterface.OnClickListener() {
      public void onClick(final DialogInterface dialog, final int which) {
        finishRequireBluetoothAndPermissions();
      }
    };
    showPermissionsDialog(requestPermissionsDialog,
        R.string.app_name, R.string.location_permission_required_rationale, this,
        R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text,
        finishActivityDialog,
        false);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                         @NonNull int[] grantResults) {
    // Codes 0 to 3 pass the grant results to the presenter; any other code ends the flow without
    // reading them, and super is not called.
    switch (requestCode) {
      case 0:
      case 1:
      case 2:
      case 3:
        mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
        break;

      default:
        finishRequireBluetoothAndPermissions();
        break;
    }
  }

}
