/*
 * Hosts the help detail screen. It reads the help type from the launch intent, builds the help
 * dependency graph with it, places one HelpDetailFragment in the content frame and hands that
 * fragment to the injected presenter. Activity results go to the presenter. It also answers
 * permission callbacks: a grant ends the Bluetooth-and-permission requirement and starts a manual
 * sync, while a refusal, or a rationale the user declines, ends the requirement and sends a
 * cancelled result through onActivityResult.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.dependencyinjection.HasComponent;
import com.quamelia.coreapp.dependencyinjection.components.DaggerHelpComponent;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.ActivityUtils;

import java.util.List;

import javax.inject.Inject;

public class HelpDetailActivity extends BaseActivity implements HasComponent<HelpComponent>, PermissionCallbacks {

    /**
     * Intent extra key for the help code; a missing extra defaults to 0.
     */
    public static final String EXTRA_HELP_TYPE = "EXTRA_HELP_TYPE";

    private HelpComponent mHelpComponent;

    /**
     * Reused from the fragment manager after recreation, otherwise created in onCreate.
     */
    HelpDetailFragment mHelpDetailFragment;

    /**
     * These two fields are not private because the members injector in this package assigns them
     * directly.
     */
    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;
    @Inject
    PermissionPresenter mPermissionPresenter;

    /**
     * Passed into HelpModule, so it must be read before setActivityGraph runs.
     */
    int mHelpExtra;

    @Override
    protected void configureViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);

        mHelpExtra = getIntent().getIntExtra(EXTRA_HELP_TYPE, 0);

        setActivityGraph();

        // After a configuration change the fragment manager already holds the fragment, so a
        // second one is not added.
        mHelpDetailFragment = (HelpDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mHelpDetailFragment == null) {
            mHelpDetailFragment = HelpDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mHelpDetailFragment, R.id.contentFrame);
        }

        // The presenter needs the fragment before the fragment's onActivityCreated calls
        // loadHelpView.
        mHelpDetailPresenter.setHelpDetailFragment(mHelpDetailFragment);
    }

    @Override
    protected void setActivityGraph() {
        // The activity is passed three times to HelpModule, once for each role it fills, along
        // with the help code and a starting page of 0.
        mHelpComponent = DaggerHelpComponent
                .builder()
                .appComponent(getApplicationComponent())
                .helpModule(new HelpModule(this, this, this, mHelpExtra, 0))
                .build();

        // Injection fills mHelpDetailPresenter and mPermissionPresenter; both are null before this
        // line.
        mHelpComponent.inject(this);
    }

    @Override
    public HelpComponent getComponent() {
        // Null until onCreate runs setActivityGraph; HelpDetailFragment looks this component up to
        // inject itself.
        return mHelpComponent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the presenter, which passes it to the pager adapter when one exists.
        mHelpDetailPresenter.onActivityResult(requestCode, resultCode, data);
    }


    //Implementation of PermissionCallbacks

    @Override
    public void permissionAccepted(int permissionCode) {
        // The requirement is ended before the sync starts.
        finishRequireBluetoothAndPermissions();
        startManualSyncProcess();
    }

    @Override
    public void permissionDenied(int permissionCode, List<String> deniedPermissions) {
        finishRequireBluetoothAndPermissions();
        // The can't-sync page undoes its sync, as for a refused location.
        onActivityResult(1001, RESULT_CANCELED, null);

        // The settings dialog appears only when at least one permission is listed as denied.
        if (deniedPermissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Opens the system details screen for this app's own package, where the user
                    // can grant permissions by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", HelpDetailActivity.this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }, R.string.app_name, R.string.location_permission_required_denied, this,
                    R.string.settings_text, R.string.permission_dialog_negative_button_text,
                    null, false);
        }
    }

    @Override
    public void showRationale(final int permissionCode, final String[] permissions, Action nextAction) {
        // The positive button asks again for the same permissions under the same code; the
        // negative button ends the requirement and undoes the sync, as a denial does.
        showPermissionsDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPermissionPresenter.requestPermission(permissions, permissionCode);

            }
        }, R.string.app_name, R.string.location_permission_required_rationale, this,
                R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishRequireBluetoothAndPermissions();
                        // The can't-sync page undoes its sync, as for a refused location.
                        onActivityResult(1001, RESULT_CANCELED, null);
                    }
                }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes 0 to 3 go to the permission presenter, which checks the grant results and then
        // calls one of the callbacks above; any other code only ends the requirement.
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
