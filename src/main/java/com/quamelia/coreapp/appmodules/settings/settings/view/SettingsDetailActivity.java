/*
 * Hosts one settings detail screen chosen by the integer extra "SETTINGS_SECTION_ID". onCreate
 * builds the Dagger settings component and injects this activity, binds the toolbar views, then
 * swaps the matching fragment into the settings_content container and sets the toolbar title. The
 * component built here is handed out through getComponent, and the last fragment shown is kept so
 * activity results can be passed on to it. The activity is also the permission callback target: it
 * shows rationale and denial dialogs, routes request results to the injected PermissionPresenter,
 * and starts a manual sync when permission is accepted.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.settings.about.AboutFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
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

/**This class shows the detail fragment of the
 * selected section in the Settings screen*/
public class SettingsDetailActivity extends BaseActivity
        implements HasComponent<SettingsComponent>, PermissionCallbacks {

    /**
     * Built in setActivityGraph and returned by getComponent; it stays null until onCreate has
     * called setActivityGraph.
     */
    private SettingsComponent mSettingsContentComponent;
    /**
     * Section chosen from the launch intent; onCreateOptionsMenu reads it later to decide whether
     * the help menu is shown.
     */
    private int mSectionId;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.toolbar_title) TextView mTxtViewToolbarTitle;
    /**
     * Fragment last passed to showDetailFragment; onActivityResult forwards every result to it.
     */
    private Fragment mCurrentFragment;

    /**
     * Package-private rather than private so the members injector in this package can assign it
     * directly.
     */
    @Inject
    PermissionPresenter mPermissionPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order matters: the layout must be inflated before ButterKnife.bind can find the
        // toolbar views, binding must come before configureViews hands mToolbar to the action bar,
        // and the component is built before any fragment is shown so getComponent is no longer
        // null by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_content);
        setActivityGraph();
        ButterKnife.bind(this);
        configureViews();
        showSectionById();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While this stored flag is true, the screen closes itself each time it returns to the
        // foreground; the flag is only read here, never cleared.
        if(mPreferences.getBoolean("RETURN_TO_HOME_FROM_HELP", false)) {
            finish();
        }
    }

    /**
     * Maps the section id to a toolbar title and a fragment. Ids with no branch, such as 6 or 9,
     * leave the title unchanged, commit no fragment and leave mCurrentFragment null.
     */
    private void showSectionById() {
        final Bundle bundle = getIntent().getExtras();
        // Defaults to the connected equipment section
        mSectionId = bundle != null ? bundle.getInt("SETTINGS_SECTION_ID", 1) : 1;
        if ( mSectionId == 1) {
            changeToolbarTitle(getString(R.string.app_name_title));
            showDetailFragment(ConnectedEquipmentFragment.newInstance());
        } else if (mSectionId == 2) {
            changeToolbarTitle(getString(R.string.week_start_day_activity_title));
            showDetailFragment(WeekStartDayFragment.newInstance());
        } else if (mSectionId == 3) {
            changeToolbarTitle(getString(R.string.clear_workout_data_activity_title));
            showDetailFragment(ClearWorkoutDataFragment.newInstance());
        } else if (mSectionId == 4) {
            changeToolbarTitle(getString(R.string.google_fit_activity_title));
            showDetailFragment(ConnectGoogleFitFragment.newInstance());
        } else if (mSectionId == 5) {
            changeToolbarTitle(getString(R.string.google_fit_activity_title));
            // Passes the boolean connected-state extra to the fragment; a missing key or missing
            // extras both give false.
            showDetailFragment(ConfigGoogleFitFragment.newInstance(bundle != null ?
                    bundle.getBoolean("IS_GOOGLE_FIT_CONNECTED", false) : false));
        } else if (mSectionId == 7) {
            changeToolbarTitle(getString(R.string.my_fitness_pal_activity_title));
            showDetailFragment(ConnectMyFitnessPalFragment.newInstance());
        } else if (mSectionId == 8) {
            changeToolbarTitle(getString(R.string.my_fitness_pal_activity_title));
            showDetailFragment(DisconnectMyFitnessPalFragment.newInstance());
        } else if (mSectionId == 10) {
            changeToolbarTitle(getString(R.string.settings_activity_privacy_policy));
            // Sections 10, 11 and 12 reuse one fragment type, each given a raw text resource and
            // the same string that is used for the toolbar title.
            showDetailFragment(AboutFragment.newInstance(R.raw.privacy_policy_nautilus_inc,
                    getString(R.string.settings_activity_privacy_policy)));
        } else if (mSectionId == 12) {
            changeToolbarTitle(getString(R.string.settings_activity_attributions));
            showDetailFragment(AboutFragment.newInstance(R.raw.app_attributions_android,
                    getString(R.string.settings_activity_attributions)));
        } else if (mSectionId == 11) {
            changeToolbarTitle(getString(R.string.settings_activity_license_agreement));
            showDetailFragment(AboutFragment.newInstance(R.raw.app_terms_of_use,
                    getString(R.string.settings_activity_license_agreement)));
        }
    }

    @Override
    protected void setActivityGraph() {
        mSettingsContentComponent = DaggerSettingsComponent.builder().appComponent(getApplicationComponent())
                .settingsModule(new SettingsModule(this, this))
                .build();
        mSettingsContentComponent.inject(this);
    }

    @Override
    protected void configureViews() {
        setupToolbar();
    }

    private void setupToolbar() {
        // getSupportActionBar can still return null after this call, hence the guard before
        // enabling the up arrow with its custom back drawable.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
    }

    private void changeToolbarTitle(String title) {
        mTxtViewToolbarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The string comparison always holds, so whether the help menu appears depends only on
        // mSectionId being 1.
        if ("maxtrainer".equals("maxtrainer")
                && mSectionId == 1) {
            getMenuInflater().inflate(R.menu.settings_detail_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // The up arrow closes the activity. Because true is returned for every item, including
        // unknown ones, each selection counts as handled here.
        if (id == android.R.id.home) {
            finish();
        }
        else if ( id == R.id.action_help) {
            openHelpSection();
        }
        return true;
    }

    private void openHelpSection() {
        startActivity(new Intent(this,
                HelpActivity.class));
    }

    /**
     * Replaces whatever fragment occupies settings_content without adding to the back stack, so
     * Back leaves the activity instead of returning to an earlier fragment. The commit is
     * scheduled and does not run immediately.
     */
    private void showDetailFragment(final Fragment fragment) {
        mCurrentFragment = fragment;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.settings_content, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();
    }

    @Override
    public SettingsComponent getComponent() {
        return mSettingsContentComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code, whatever its origin, is forwarded to the fragment shown last.
        mCurrentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void permissionAccepted(final int requestCode) {
        // Ends the bluetooth-and-permission flow first, then starts the manual sync.
        finishRequireBluetoothAndPermissions();
        startManualSyncProcess();
    }

    @Override
    public void permissionDenied(final int requestCode, final List<String> permissions) {
        finishRequireBluetoothAndPermissions();
        // An empty list only ends the flow. Otherwise the dialog's positive button opens this
        // app's system details screen, addressed by a package: URI built from getPackageName(),
        // where permissions can be granted by hand.
        if(permissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int which) {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    final Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, R.string.app_name, R.string.location_permission_required_denied,
                    this, R.string.settings_text, R.string.permission_dialog_negative_button_text,
                    null, false);
        }
    }

    @Override
    public void showRationale(final int actionCode, final String[] permissions, final Action action) {
        // The positive button asks the presenter again for the same permissions under the same
        // action code; the negative button only ends the flow.
        showPermissionsDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                mPermissionPresenter.requestPermission(permissions, actionCode);
            }
        }, R.string.app_name, R.string.location_permission_required_rationale,
                this, R.string.permission_dialog_ok_button_text,
                R.string.permission_dialog_negative_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        finishRequireBluetoothAndPermissions();
                    }
                }, false);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        // Codes 0 to 3 are handed to the presenter together with their grant results; any other
        // code, for example 7, just ends the flow.
        switch (requestCode) {
            case 0:
            case 1:
            case 2:
            case 3: {
                mPermissionPresenter.checkGrantedPermission(grantResults, permissions, requestCode);
                break;
            }
            default: {
                finishRequireBluetoothAndPermissions();
                break;
            }
        }
    }
}
