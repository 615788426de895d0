/*
 * Drives the first screen of the console connection wizard. A connect tap enables bluetooth, then
 * activity results and callbacks check location settings and location permissions before the
 * presenter starts a scan. The Dagger-injected presenter calls back into the view methods here to
 * turn the connect text into a spinner, show the found snackbar, show retry dialogs, or open the
 * machine list, user selection, skip or help screens. A ViewModel flag keeps the BLE callbacks
 * service from starting twice across recreation, and mContinueConnectionProcess decides in
 * onDestroy whether the sync service is stopped.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardViewModel;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerConnectionWizardComponent;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity that connects the machine
 */

public class ConnectionWizardActivity extends BaseActivity implements ConnectionWizardContract.View, SnackbarCallback, PermissionCallbacks,
        LocationSettingsUtil.LocationSettingsResponse {

    /**
     * Intent extra key; when it is true on a fresh start, onCreate asks to enable bluetooth at
     * once instead of waiting for the connect tap.
     */
    public static final String START_CONNECTION = "START_CONNECTION";

    /**
     * Receives the scan, connection and lifecycle calls; the injector sets it during
     * setActivityGraph, so it is null before that call in onCreate.
     */
    @Inject
    ConnectionWizardPresenter mConnectionWizardPresenter;

    /**
     * Used to request the location permissions and to check the grant results handed back in
     * onRequestPermissionsResult.
     */
    @Inject
    PermissionPresenter mPermissionPresenter;

    @BindView(R.id.progress_bar_connect_now)
    ProgressBar mConnectNowProgressBar;
    @BindView(R.id.connect_now_text_view)
    TextView mConnectNowTextView;
    @BindView(R.id.parent_view_connection_activity)
    RelativeLayout mMainView;
    @BindView(R.id.connection_card)
    CardView mConnectionCard;
    @BindView(R.id.cwa_skip_text_view)
    TextView mTxtViewSkip;
    @BindView(R.id.main_text_view)
    TextView mTxtViewMain;

    /**
     * The view is optional in the layout and may be null; its only use is in
     * setHelpCardClickableValue, which checks for that.
     */
    @Nullable
    @BindView(R.id.connection_help_card)
    CardView mCardViewHelp;

    /**
     * Set to true before moving to another screen; onDestroy stops the sync service only while
     * this is false. onResume sets it back to false.
     */
    private boolean mContinueConnectionProcess;
    /**
     * Obtained through ViewModelProviders, so it outlives configuration changes and its flag
     * remembers whether an earlier instance of this activity already started the BLE callbacks
     * service.
     */
    ConnectionWizardViewModel mConnectionWizardViewModel;
    /**
     * Kept only so that hideSnackBar can dismiss the indefinite snackbar; it stays null until
     * showSnackBar runs.
     */
    private Snackbar mTempSnackbar;

    /**
     * Second half of the text-to-spinner swap: once the fade-out ends, the text leaves the layout
     * and the spinner fade-in begins, so the two never animate at the same time.
     */
    private Animation.AnimationListener hideConnectNowTextViewAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            // Do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            mConnectNowTextView.setVisibility(View.GONE);
            showSpinner();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Makes the progress bar visible as its fade-in starts; showConnectButton leaves it GONE, so
     * without this the fade would run on a hidden view.
     */
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            mConnectNowProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            //Empty method
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            //Empty method
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_wizard);
        // Injection has to come before initBLECallbacksService and restoreActivityStatus below,
        // because both use the presenter.
        setActivityGraph();
        ButterKnife.bind(this);
        initBLECallbacksService();
        configureViews();
        // When the launching intent carries this flag, the screen opens straight in the no-console
        // state with the try-again label.
        if (getIntent().getBooleanExtra("BACK_WITH_ERROR", false)) {
            showNoConsoleFoundState();
        }
        // Only on a fresh start; after recreation the saved state is restored instead, so the
        // bluetooth request is not repeated on rotation.
        if (savedInstanceState == null && getIntent().getBooleanExtra(START_CONNECTION, false)) {
            Util.enableBluetooth(this);

        }
        if (savedInstanceState != null) {
            // Lets the presenter read back what it wrote in onSaveInstanceState.
            mConnectionWizardPresenter.restoreActivityStatus(savedInstanceState);
        }

    }

    private void initBLECallbacksService() {
        mConnectionWizardViewModel = ViewModelProviders.of(this).get(ConnectionWizardViewModel.class);
        // The flag becomes true after this check in every case, so only the first activity
        // instance sharing this ViewModel starts the service, and a rotated instance skips it.
        if (!mConnectionWizardViewModel.mIsBLECallbacksServiceAlreadyStarted) {
            mConnectionWizardPresenter.initBLECallbacksService();
        }
        mConnectionWizardViewModel.mIsBLECallbacksServiceAlreadyStarted = true;
    }

    @Override
    protected void setActivityGraph() {
        // Builds the component from the app graph and a module holding this view, then fills the
        // @Inject fields through ConnectionWizardActivity_MembersInjector.
        DaggerConnectionWizardComponent.builder()
                .appComponent(getApplicationComponent())
                .connectionWizardModule(new ConnectionWizardModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void configureViews() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mConnectionWizardPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the flag on every return to this screen, so after coming back from help or skip,
        // destroying this activity stops the sync service again.
        mContinueConnectionProcess = false;
        mConnectionWizardPresenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the view hierarchy.
        mConnectionWizardPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void onStop() {
        mConnectionWizardPresenter.onStop();
        super.onStop();
    }

    /**
     * Method that when skip text view is clicked it opens {@link SkipWizardActivity}.
     *
     * @param view clicked.
     */
    public void skipConnection(View view) {
        openSkipView();
    }

    /**
     * Click handler for the connect action.
     * It enables bluetooth; the connection continues once bluetooth and permissions are granted.
     *
     * @param view clicked.
     */
    public void connectNowClick(View view) {
        // Starts the chain: a bluetooth result with code 1 leads to the location settings check,
        // then to the location permission request, and permissionAccepted finally starts the scan.
        Util.enableBluetooth(this);
    }

    /**
     * hide the connect to console hvt text
     */
    @Override
    public void hideConnectText() {
        // Runs when the search begins; the spinner appears through
        // hideConnectNowTextViewAnimationListener when this fade-out ends.
        Animation hideConnectNow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_animation);
        hideConnectNow.setAnimationListener(hideConnectNowTextViewAnimationListener);
        mConnectNowTextView.startAnimation(hideConnectNow);
    }

    @Override
    public void showSpinnerFromRestoreInstance() {
        // Reaches the same end state as hideConnectText followed by showSpinner, set directly with
        // no animation for a recreated screen.
        mConnectNowTextView.setVisibility(View.GONE);
        mConnectNowProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Show spinner while looking for console
     */
    @Override
    public void showSpinner() {
        Animation showConnectNow = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_animation);
        showConnectNow.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mConnectNowProgressBar.startAnimation(showConnectNow);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showSnackBar() {
        // LENGTH_INDEFINITE keeps the message up until it is dismissed, by hideSnackBar or
        // otherwise, which leads to onSnackBarDissed.
        mTempSnackbar = showSnackBar(mMainView, R.string.conn_wizard_activity_found_toast_message, this, Snackbar.LENGTH_INDEFINITE,
                -1, -1);
    }

    @Override
    public void onSnackBarShown() {
        //No need to do anything
    }

    @Override
    public void onSnackBarDissed() {
        // Once the found snackbar goes away, the main view is made visible and the presenter
        // carries the connection flow on.
        mMainView.setVisibility(View.VISIBLE);
        mConnectionWizardPresenter.executeConnectionActionAccordingWithResult();
    }

    @Override
    public void onActionClick(int actionCode) {
        //No need to do anything
    }

    @Override
    public void permissionAccepted(int actionCode) {
        // Called on grant and on denial alike before anything else, so the bluetooth and
        // permission step is closed out either way.
        finishRequireBluetoothAndPermissions();
        executeConnectionProcess();
    }

    @Override
    public void permissionDenied(int requestCode, List<String> deniedPermissions) {
        finishRequireBluetoothAndPermissions();
        // An empty list shows no dialog. Otherwise the positive button opens this app's system
        // details page, where the permission can be granted by hand; the negative button has no
        // listener.
        if (deniedPermissions.size() > 0) {
            showPermissionsDialog(new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           final Intent settings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                           settings.setData(Uri.fromParts("package", getPackageName(), null));
                           startActivity(settings);
                       }
                   }, R.string.app_name, R.string.location_permission_required_denied,
                    this, R.string.settings_text, R.string.permission_dialog_negative_button_text, null, false);
        }
    }

    @Override
    public void showRationale(final int actionCode, final String[] permissions, Action action) {
        // The positive button asks again for the same permissions with the same action code; the
        // negative button ends the flow instead.
        showPermissionsDialog(
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPermissionPresenter.requestPermission(permissions, actionCode);
                    }
                }, R.string.app_name, R.string.location_permission_required_rationale,
                this, R.string.permission_dialog_ok_button_text, R.string.permission_dialog_negative_button_text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishRequireBluetoothAndPermissions();
                    }
                }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Codes 0 to 3 go to the permission presenter for checking; any other code ends the flow
        // without looking at the grants.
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

    @Override
    public void OnLocationStatusSuccess() {
        // Location settings are on, so the flow moves on to the runtime location permission
        // request.
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    @Override
    public void OnLocationStatusUnavailable() {
        //Not needed for this workflow
    }

    public void checkLocationSettingStatus() {
        // Passes this activity, which implements LocationSettingsResponse, so success continues in
        // OnLocationStatusSuccess and unavailable does nothing.
        checkLocationSettingsStatus(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: bluetooth request, 1001: location settings request, 1002: location settings and permissions
        switch (requestCode) {
            case 1:
                checkBluetoothRequest(resultCode);
                break;
            case 1001:
                checkLocationRequest(resultCode);
                break;
            case 1002:
                // Code 1002 reruns the settings check rather than requesting permissions directly,
                // so a setting that is still off is caught again.
                checkLocationSettingStatus();
                break;
            default:
                break;
        }
    }

    private void checkLocationRequest(int resultCode) {
        // Any result other than RESULT_OK, including a cancelled dialog, ends the flow;
        // permissions are requested only after the settings were accepted.
        if (resultCode != RESULT_OK) {
            finishRequireBluetoothAndPermissions();
        } else {
            mPermissionPresenter.requestAccessFineCoarseLocationPermission();
        }
    }

    private void checkBluetoothRequest(int resultCode) {
        // A refused bluetooth request ends the flow before any location check.
        if (resultCode != RESULT_OK) {
            finishRequireBluetoothAndPermissions();
        } else {
            checkLocationSettingStatus();
        }
    }

    private void executeConnectionProcess() {
        // The UI is locked first, so the skip text and help card cannot be used while the scan
        // runs.
        executeConnectionProcessUI();
        mConnectionWizardPresenter.startScan();
    }

    @Override
    public void executeConnectionProcessUI() {
        // The card stays dimmed to 0.3 and unclickable until showConnectButton runs; skip and help
        // come back through enableTxtViewSkip or the cancel buttons of the error dialogs.
        mTxtViewSkip.setEnabled(false);
        setHelpCardClickableValue(false);
        mConnectionCard.setAlpha(0.3F);
        mConnectNowProgressBar.setAlpha(1.0F);
        mConnectionCard.setClickable(false);
    }

    /**
     * Method where is opened the dialog when the console is busy for connection
     */
    @Override
    public void showConsoleBusyDialog() {
        // Cancel restores the connect button and re-enables skip and help. Retry restarts the
        // whole chain from the bluetooth request, so the settings and permission checks run again.
        DialogInterface.OnClickListener dialogNoInternetListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showConnectButton();
                        setHelpCardClickableValue(true);
                        mTxtViewSkip.setEnabled(true);
                    }

                };
        DialogInterface.OnClickListener dialogRetryListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.enableBluetooth(ConnectionWizardActivity.this);
                    }

                };
        // Show the alert only if this activity no is finishing (Back pressed)
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title),
                    getString(R.string.conn_wizard_activity_busy_message),
                    R.string.retry, android.R.string.cancel, dialogRetryListener, dialogNoInternetListener, false);
        }
    }


    @Override
    public void showConnectButton() {
        // Hides the spinner with both alpha 0 and GONE and shows the connect text again; it does
        // not touch the skip text or the help card.
        mConnectionCard.setAlpha(1.0F);
        mConnectNowProgressBar.setAlpha(0.0F);
        mConnectionCard.setClickable(true);
        mConnectNowProgressBar.setVisibility(View.GONE);
        mConnectNowTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Method that opens the Consoles List Activity.
     *
     * @param consoles ArrayList of Consoles
     */
    @Override
    public void goToConsolesListActivity(ArrayList<ConsoleData> consoles) {
        //We need to flag it so the sync service is not stopped when going to other activities from this one
        mContinueConnectionProcess = true;
        // NEW_TASK with CLEAR_TOP plus finish removes this screen from the back stack; the flag
        // set above stops onDestroy, which follows finish, from stopping the sync service.
        Intent intent = new Intent(this, SelectMachineActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The list travels under the "CONSOLE_TRAINER_LIST" key; putParcelableArrayList accepts it
        // because ConsoleData is Parcelable.
        bundle.putParcelableArrayList("CONSOLE_TRAINER_LIST", consoles);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Used to hide the snack bar programmatically.
     */
    @Override
    public void hideSnackBar() {
        // Null until showSnackBar has run once, so an earlier call does nothing.
        if (mTempSnackbar != null) {
            mTempSnackbar.dismiss();
        }
    }

    /**
     * Enables txtViewSkip and the help card so that the user can skip the connection
     */
    @Override
    public void enableTxtViewSkip() {
        // Leaves the connect card as it is; showConnectButton restores that separately.
        mTxtViewSkip.setEnabled(true);
        setHelpCardClickableValue(true);
    }

    /**
     * Show the alert to the user, when the sync failed
     */
    @Override
    public void showSyncFailedDataAlert() {
        // Same two buttons as in showConsoleBusyDialog; only the message differs.
        DialogInterface.OnClickListener dialogNoInternetListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showConnectButton();
                        setHelpCardClickableValue(true);
                        mTxtViewSkip.setEnabled(true);
                    }

                };
        DialogInterface.OnClickListener dialogRetryListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.enableBluetooth(ConnectionWizardActivity.this);
                    }

                };
        // Show the alert only if this activity no is finishing (Back pressed)
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title),
                    getString(R.string.conn_wizard_activity_connection_sync_failed),
                    R.string.retry, android.R.string.cancel, dialogRetryListener, dialogNoInternetListener, false);
        }
    }

    @Override
    public void showErrorConnectingDialog() {
        // Same retry and cancel behaviour as the other connection dialogs, here with the trainer
        // connection error message.
        DialogInterface.OnClickListener dialogNoInternetListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showConnectButton();
                        mTxtViewSkip.setEnabled(true);
                        setHelpCardClickableValue(true);
                    }

                };
        DialogInterface.OnClickListener dialogRetryListener =
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Util.enableBluetooth(ConnectionWizardActivity.this);
                    }
                };
        // Show the alert only if this activity no is finishing (Back pressed)
        if (!isFinishing()) {
            showAlert(this, getString(R.string.connection_problem_title),
                    getString(R.string.conn_wizard_activity_connection_to_trainer_error),
                    R.string.retry, android.R.string.cancel, dialogRetryListener, dialogNoInternetListener, false);
        }
    }


    @Override
    public void goToSelectUserNumberActivity() {
        //We need to flag it so the sync service is not stopped when going to other activities from this one
        mContinueConnectionProcess = true;
        // Same hand-off as goToConsolesListActivity: the flag keeps the sync service running after
        // finish destroys this screen.
        Intent intent = new Intent(this, UserSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public void showNoConsoleFoundState() {
        // Resets the controls, turns the main text into the no-console message with its own color,
        // and relabels the connect text as try-again.
        setHelpCardClickableValue(true);
        showConnectButton();
        mTxtViewMain.setText(R.string.conn_wizard_activity_no_found);
        mTxtViewMain.setTextColor(ContextCompat.getColor(this, R.color.conn_wizard_activity_no_bowflex_hvt_found));
        showConnectButton();
        mTxtViewSkip.setEnabled(true);
        mConnectNowTextView.setText(getString(R.string.conn_wizard_activity_try_again));
    }


    @Override
    public void openSkipView() {
        //We need to flag it so the sync service is not stopped when going to other activities from this one
        mContinueConnectionProcess = true;
        // Unlike the machine and user screens, this does not finish, so the user can come back;
        // onResume then clears the flag again.
        startActivity(new Intent(this, SkipWizardActivity.class));
    }

    /**
     * Method that open {@link HelpActivity}.
     */
    public void helpButtonClick(View view) {
        // Same as openSkipView: flagged so the sync service survives, and cleared again by
        // onResume on return.
        mContinueConnectionProcess = true;
        Intent intent = new Intent();
        intent.setClass(this, HelpActivity.class);
        startActivity(intent);
    }

    private void setHelpCardClickableValue(boolean value) {
        // When the card is present, clickability and alpha move together: 1.0 when enabled, 0.3
        // when disabled, matching the dimmed connection card.
        if (mCardViewHelp != null) {
            mCardViewHelp.setClickable(value);
        }
        if (mCardViewHelp != null && value) {
            mCardViewHelp.setAlpha(1.0F);
        } else if (mCardViewHelp != null) {
            mCardViewHelp.setAlpha(0.3F);
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super. False means no hand-off to another screen happened since the last
        // onResume, such as when the user backs out, so the sync service is stopped.
        if (!mContinueConnectionProcess) {
            stopSyncService();
        }
        super.onDestroy();
    }


}
