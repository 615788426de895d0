/*
 * Hosts the help screens. It sets up the toolbar, builds the HelpComponent with a section code and
 * pager position taken from the saved Bundle (both 0 on a fresh start), and injects its fields. On
 * save it writes both values back from HelpMvpController, so they return through HelpModule when
 * the activity is recreated. Activity results go to the controller. The permission callbacks
 * either start a manual sync or send a cancelled 1001 result through that same path. Request codes
 * 0 to 3 go to PermissionPresenter, and any other code only ends the Bluetooth and permission
 * flow.
 */
package com.quamelia.coreapp.appmodules.help.help.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerHelpComponent;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import java.util.List;

import javax.inject.Inject;

public class HelpActivity extends BaseActivity
        implements HasComponent<HelpComponent>, PermissionCallbacks {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String CURRENT_HELP_CODE_SECTION = "CURRENT_HELP_CODE_SECTION";
    private static final String CURRENT_PAGER_SELECTED = "CURRENT_PAGER_SELECTED";

    private HelpComponent mHelpComponent;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_title)
    TextView mTxtViewToolbarTitle;

    @Inject
    HelpMvpController helpMvpController;

    @Inject
    PermissionPresenter mPermissionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help);

        ButterKnife.bind(this);

        configureViews();

        // Stay 0 when there is no saved state, for example on a first launch.
        int selectedSection = 0;
        int pagerPosition = 0;

        if (savedInstanceState != null) {
            selectedSection = savedInstanceState.getInt(CURRENT_HELP_CODE_SECTION);

            pagerPosition = savedInstanceState.getInt(CURRENT_PAGER_SELECTED);
        }

        // Built only after the saved values are read, because HelpModule takes them as constructor
        // arguments. The inject call fills every @Inject field, including the base-class ones such
        // as mPreferences, so none may be used before it returns.
        mHelpComponent = DaggerHelpComponent.builder()
                .appComponent(getApplicationComponent())
                .helpModule(new HelpModule(this, this, this,
                        selectedSection, pagerPosition)).build();
        mHelpComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A stored true makes the screen close itself each time it comes back to the front. A
        // missing key counts as false.
        if (mPreferences.getBoolean("RETURN_TO_HOME_FROM_HELP", false)) {
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Reads the injected controller, which relies on onCreate having run the injection first.
        outState.putInt(CURRENT_HELP_CODE_SECTION,
                helpMvpController.getSelectedSectionCode());

        outState.putInt(CURRENT_PAGER_SELECTED,
                helpMvpController.getPagerPosition());

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up button closes the screen, yet every item is reported as handled by
        // returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Left empty; onCreate builds and injects the component itself.
     */
    @Override
    protected void setActivityGraph() {

    }

    @Override
    protected void configureViews() {
        setupToolbar();
    }

    @Override
    public HelpComponent getComponent() {
        return mHelpComponent;
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the up-button setup is guarded. The title is
        // still set on the toolbar's own TextView either way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        mTxtViewToolbarTitle.setText(getString(R.string.help_title_activity_help));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is not called, so every result, whatever its request code, goes only to the
        // controller.
        helpMvpController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void permissionAccepted(int actionCode) {
        // actionCode is ignored; any granted action ends the flow and starts a manual sync.
        finishRequireBluetoothAndPermissions();
        startManualSyncProcess();
    }

    @Override
    public void permissionDenied(int actionCode, List<String> derniedPermissions) {
        finishRequireBluetoothAndPermissions();
        // The can't-sync page undoes its sync, as for a refused location.
        onActivityResult(1001, RESULT_CANCELED, null);
        // The settings dialog appears only when at least one permission is listed as denied. Its
        // positive button opens this app's details page in system settings, addressed by a package
        // URI built from getPackageName.
        if (derniedPermissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }, R.string.app_name,
                    R.string.location_permission_required_denied,
                    this,
                    R.string.settings_text,
                    R.string.permission_dialog_negative_button_text,
                    null,
                    false);
        }
    }

    @Override
    public void showRationale(final int actionCode,
                              final String[] permissions,
                              Action action) {
        // The positive button asks again for the same permissions with the same actionCode. The
        // negative button ends the flow and sends the same cancelled result as a denial, but shows
        // no settings dialog.
        showPermissionsDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPermissionPresenter.requestPermission(permissions, actionCode);
            }
        }, R.string.app_name,
                R.string.location_permission_required_rationale,
                this,
                R.string.permission_dialog_ok_button_text,
                R.string.permission_dialog_negative_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finishRequireBluetoothAndPermissions();
                        // The can't-sync page undoes its sync, as for a refused location.
                        onActivityResult(1001, RESULT_CANCELED, null);
                    }
                },
                false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 0 to 3 all go to checkGrantedPermission with the grants, the permissions and that
        // code. Any other code only ends the flow.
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
