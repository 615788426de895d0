/*
 * Shows the can't-sync help screen and carries out the steps the presenter asks for. Clicks on the
 * sync card, close icon and email card forward to CantSyncPresenter or the host activity. The
 * presenter calls back through the View methods to switch the card between its normal, failed,
 * success and in-progress looks. Starting a sync asks to enable Bluetooth; activity results and
 * location-settings callbacks then move on to location settings and the location permission, or
 * cancel the sync on refusal. The host must be HelpActivity or HelpDetailActivity, because
 * permission, snackbar and location calls are cast to one of them.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.help.cantsync.CantSynContract;
import com.quamelia.coreapp.appmodules.help.cantsync.presenter.CantSyncPresenter;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.HelpComponent;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.ActivityUtils;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackbarCallback;
import com.quamelia.coreapp.util.Util;

import java.util.List;

import javax.inject.Inject;

public class StillCantSyncFragment extends BaseSupportFragment implements CantSynContract.View, PermissionCallbacks, LocationSettingsUtil.LocationSettingsResponse, SnackbarCallback {

    /**
     * Card alpha while the card is disabled and while it is enabled.
     */
    private static final float FIFTY_PERCENT_ALPHA = 0.5f;
    private static final float NO_ALPHA = 1f;

    @BindView(R.id.sync_now_card_button)
    CardView mCardBtnSyncNow;
    @BindView(R.id.help_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.sync_now_text_view)
    TextView mTxtViewSyncNow;
    /**
     * Filled by injection in setActivityGraph; null before onActivityCreated.
     */
    @Inject
    CantSyncPresenter mCantSyncPresenter;
    @Inject
    HelpDetailContract.Presenter mHelpDetailPresenter;
    @Inject
    PermissionPresenter mPermissionPresenter;


    public static StillCantSyncFragment newInstance() {
        return new StillCantSyncFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container and binds the annotated views. Binding must
        // happen before any presenter call reaches the View methods.
        View view = inflater.inflate(R.layout.fragment_still_cant_sync, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to run before setCantSyncView, which needs the injected presenter.
        // onResume comes later in the fragment lifecycle, so it finds the view already set.
        setActivityGraph();
        mCantSyncPresenter.setCantSyncView(this);
    }

    @Override
    protected void setActivityGraph() {
        getComponent(HelpComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        mCantSyncPresenter.onResume();
    }

    @OnClick(R.id.close_icon)
    public void closeIconCLick() {
        // On a tablet, the help detail presenter switches back to its default fragment instead of
        // closing the activity.
        if (ActivityUtils.isTablet(getContext())) {
            mHelpDetailPresenter.loadDefaultFragment(true);
        } else {
            getActivity().finish();
        }
    }

    @OnClick(R.id.email_card)
    public void emailButtonClick() {
        // Passes the activity as the context the email helper uses.
        mCantSyncPresenter.sendEmail(getActivity());
    }

    @Override
    public void disableSyncNowButton() {
        mCardBtnSyncNow.setEnabled(false);
        mCardBtnSyncNow.setAlpha(FIFTY_PERCENT_ALPHA);
    }

    @OnClick(R.id.sync_now_card_button)
    public void syncNowClick() {
        // The card's label doubles as its state. Sync-now or try-again text starts a sync, the
        // success text goes home, and any other text makes the click do nothing.
        if (mTxtViewSyncNow.getText().equals(getString(R.string.help_detail_sync_now)) || mTxtViewSyncNow.getText().equals(getString(R.string.help_sync_failed_try_again))) {
            //start sync
            mCantSyncPresenter.startSyncProcess();
        } else if (mTxtViewSyncNow.getText().equals(getString(R.string.help_success_go_to_home))) {
            goToHomeSection();
        }
    }

    private void goToHomeSection() {
        mCantSyncPresenter.returnToHomeScreen();
    }

    @Override
    public void finishCurrentActivity() {
        getActivity().finish();
    }

    @Override
    public void startSyncProcess() {
        // Only the Bluetooth step starts here; the following location and permission steps are
        // driven from onActivityResult and the location callbacks.
        Util.enableBluetooth(getActivity());
    }

    @Override
    public void showProgressBar() {
        // The label is hidden at once while the bar fades in. The listener makes the bar visible
        // when the animation starts, so the bar does not appear before the fade.
        mTxtViewSyncNow.setVisibility(View.GONE);
        final Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fade_in_animation);
        animationFadeIn.setAnimationListener(showConnectNowProgressBarAnimationListener);
        mProgressBar.startAnimation(animationFadeIn);
    }

    /**
     * Kept as a field so that every fade-in reuses the same listener.
     */
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void showSycProcessSnackBar(int message) {
        // Picks the snackbar method of whichever help activity hosts the fragment. This fragment
        // is passed as the callback, and its callback methods below do nothing.
        if (getActivity() instanceof HelpActivity)
            ((HelpActivity) getActivity()).showSnackBar(mCardBtnSyncNow, message, this, 0, -1, -1);
        else
            ((HelpDetailActivity) getActivity()).showSnackBar(mCardBtnSyncNow, message, this, 0, -1, -1);
    }

    @Override
    public void onActionClick(int actionRes) {

    }

    @Override
    public void onSnackBarDissed() {

    }

    @Override
    public void onSnackBarShown() {

    }

    @Override
    public void showNormalState() {
        hideProgressBarAndEnableSyncButton();
        mCardBtnSyncNow.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.help_detail_button_color, null));
        mTxtViewSyncNow.setText(getString(R.string.help_detail_sync_now));
    }

    @Override
    public void showButtonSuccessState() {
        hideProgressBarAndEnableSyncButton();
        mCardBtnSyncNow.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.help_success_button_color, null));
        mTxtViewSyncNow.setText(getString(R.string.help_success_go_to_home));
    }

    @Override
    public void showSyncFailedState() {
        hideProgressBarAndEnableSyncButton();
        mCardBtnSyncNow.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.help_detail_button_color, null));
        mTxtViewSyncNow.setText(getString(R.string.help_sync_failed_try_again));
    }

    /**
     * All three resting states share this reset: bar hidden, label shown, card fully opaque and
     * enabled. Only the card color and the label differ between them.
     */
    private void hideProgressBarAndEnableSyncButton() {
        mProgressBar.setVisibility(View.GONE);
        mTxtViewSyncNow.setVisibility(View.VISIBLE);
        mCardBtnSyncNow.setAlpha(NO_ALPHA);
        mCardBtnSyncNow.setEnabled(true);
    }

    /**
     * Delegates to the host activity, which must extend BaseActivity.
     */
    @Override
    public void showBadDatesDialog() {
        ((BaseActivity) getActivity()).showBadDatesActivity();
    }

    @Override
    public void permissionAccepted(int requestCode) {
        // Permission results are passed on to whichever help activity hosts the fragment.
        if (getActivity() instanceof HelpActivity)
            ((HelpActivity) getActivity()).permissionAccepted(requestCode);
        else
            ((HelpDetailActivity) getActivity()).permissionAccepted(requestCode);
    }

    @Override
    public void permissionDenied(int requestCode, List<String> perms) {
        if (getActivity() instanceof HelpActivity)
            ((HelpActivity) getActivity()).permissionDenied(requestCode, perms);
        else
            ((HelpDetailActivity) getActivity()).permissionDenied(requestCode, perms);
    }

    @Override
    public void showRationale(int requestCode, String[] perms, Action action) {
        if (getActivity() instanceof HelpActivity)
            ((HelpActivity) getActivity()).showRationale(requestCode, perms, action);
        else
            ((HelpDetailActivity) getActivity()).showRationale(requestCode, perms, action);
    }

    @Override
    public void OnLocationStatusSuccess() {
        // Location settings are on, so the next step is asking for fine and coarse location
        // permission.
        mPermissionPresenter.requestAccessFineCoarseLocationPermission();
    }

    @Override
    public void OnLocationStatusUnavailable() {
        // Location settings could not be turned on, so the in-progress flag is cleared and the
        // screen state is re-read.
        mCantSyncPresenter.cancelSyncProcess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 1 to the Bluetooth check, 1001 to the location check,
        // and 1002 to a fresh location-settings check. Other codes are ignored.
        switch (requestCode) {
            case 1:
                checkBluetoothRequest(resultCode);
                break;
            case 1001:
                checkLocationRequest(resultCode);
                break;
            case 1002:
                checkLocationSettingStatus();
                break;
            default:
                break;
        }
    }

    private void checkLocationRequest(int resultCode) {
        // Any result other than RESULT_OK, including a cancel, clears the sync flag and lets the
        // host activity end the Bluetooth and permission flow.
        if (resultCode != Activity.RESULT_OK) {
            mCantSyncPresenter.cancelSyncProcess();
            if (getActivity() instanceof HelpActivity)
                ((HelpActivity) getActivity()).finishRequireBluetoothAndPermissions();
            else
                ((HelpDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
        } else {
            mPermissionPresenter.requestAccessFineCoarseLocationPermission(); // Location services enabled here
        }
    }

    private void checkBluetoothRequest(int resultCode) {
        // Handles a refusal the same way as checkLocationRequest; on success the chain moves on to
        // the location settings check.
        if (resultCode != Activity.RESULT_OK) {
            mCantSyncPresenter.cancelSyncProcess();
            if (getActivity() instanceof HelpActivity)
                ((HelpActivity) getActivity()).finishRequireBluetoothAndPermissions();
            else
                ((HelpDetailActivity) getActivity()).finishRequireBluetoothAndPermissions();
        } else {
            checkLocationSettingStatus();// Bluetooth is enabled here
        }
    }

    public void checkLocationSettingStatus() {
        // Both host activities are used as BaseActivity, and the fragment is passed as the
        // LocationSettingsResponse that receives the outcome.
        BaseActivity activity;
        if (getActivity() instanceof HelpActivity)
            activity = (HelpActivity) getActivity();
        else
            activity = (HelpDetailActivity) getActivity();
        activity.checkLocationSettingsStatus(activity, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, so the presenter's listeners are added and removed once for each
        // period the screen is visible.
        mCantSyncPresenter.onPause();
    }

}
