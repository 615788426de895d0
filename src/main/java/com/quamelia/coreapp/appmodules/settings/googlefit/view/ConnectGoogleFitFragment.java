/*
 * Shows a Google Fit connect button and hands each connection attempt to an injected presenter,
 * which reports back through the ConnectionView methods. In onActivityCreated the fragment injects
 * the presenter, registers itself as the presenter's connect view, restores saved state and only
 * then styles the views. A click sets mIsConnectionInProgress and starts the connection. The
 * authorization result arrives in onActivityResult, which either retries or restores the button.
 * Success opens configuration as a tablet pane or a phone activity, and failure picks between an
 * internet dialog and a Play services dialog. The in-progress flag is the one piece of state saved
 * across recreation, so the spinner can be shown again.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.GoogleApiAvailability;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class ConnectGoogleFitFragment extends BaseSupportFragment implements GoogleFitContract.ConnectionView {

    /**
     * onConnectionFailed treats this code like the network status code, so it gets the
     * internet-error dialog instead of the Play services dialog.
     */
    public static final int UNKNOWN_ERROR_WHEN_TRYING_TO_GET_OAUTH_TOKEN = 5005;

    @BindView(R.id.google_fit_connect_layout)
    RelativeLayout mContainerLayout;

    @BindView(R.id.connect_card_button)
    CardView mCardButtonConnect;

    @BindView(R.id.google_fit_progress_bar)
    ProgressBar mProgressBarConnect;

    @BindView(R.id.connect_text_view)
    TextView mTxtViewConnect;

    /**
     * Set by connectClick and cleared only by showConnectButton; saved under
     * IS_CONNECTION_IN_PROGRESS so a recreated view can show the spinner again.
     */
    private boolean mIsConnectionInProgress = false;

    private static final String IS_CONNECTION_IN_PROGRESS = "IS_CONNECTION_IN_PROGRESS";

    /**
     * Injected in setActivityGraph during onActivityCreated and null before that, so no earlier
     * callback may use it.
     */
    @Inject
    GoogleFitPresenter mGoogleFitPresenter;

    /**
     * Assigned only when the host is a SettingsActivity and otherwise stays null; it is read only
     * on the tablet branch of onConnectionSuccess.
     */
    private GoogleFitConnectListener mGoogleFitConnectListener;

    public static ConnectGoogleFitFragment newInstance() {
        Bundle args = new Bundle();
        ConnectGoogleFitFragment fragment = new ConnectGoogleFitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps this object and its fields, presenter included, through
        // configuration changes, and onCreate and onDestroy are skipped during them.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_google_fit, container, false);
        // Fills the @BindView fields and wires connectClick; this must happen before
        // configureViews, which touches these views.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come first because the next line already calls the presenter.
        setActivityGraph();

        mGoogleFitPresenter.setConnectView(this);

        // Runs before configureViews so the spinner check reads the restored flag rather than the
        // default.
        restoreState(savedInstanceState);

        configureViews();
    }

    /**
     * When there is no saved state the flag keeps its current value: false on a new instance, or
     * whatever a retained instance still holds.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsConnectionInProgress = savedInstanceState.getBoolean(IS_CONNECTION_IN_PROGRESS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(IS_CONNECTION_IN_PROGRESS, mIsConnectionInProgress);
    }

    @Override
    protected void setActivityGraph() {
        getComponent(SettingsComponent.class).inject(this);
    }

    @Override
    protected void configureViews() {
        changeScreenBackground();
        checkIfShouldShowConnectSpinner();
    }

    /**
     * Example: rotating mid-connection saves true, restoreState reads it back, and hideConnectText
     * dims the button and brings the spinner back.
     */
    private void checkIfShouldShowConnectSpinner() {
        if (mIsConnectionInProgress)
            hideConnectText();
    }

    /**
     * Only tablets recolor the container; on phones the layout's own background stays.
     */
    private void changeScreenBackground() {
        if (mIsTablet)
            mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_activity_right_content_background_color, null));
    }

    @OnClick(R.id.connect_card_button)
    public void connectClick() {
        // The flag is set before calling the presenter, so a state save taken while the connection
        // runs still records it.
        mIsConnectionInProgress = true;

        mGoogleFitPresenter.connectFitnessService(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // request code 1 is the Google Fit authorization request
        if (requestCode == 1) {
            // The presenter is told authorization is no longer pending before the fragment decides
            // whether to retry.
            mGoogleFitPresenter.updateAuthProgressValue(false);

            retryConnect(resultCode);
        }
    }

    /**
     * Only RESULT_OK retries; any other result code, such as a cancel, resets the flag and
     * re-enables the button through showConnectButton.
     */
    private void retryConnect(int resultCode) {
        if (resultCode == Activity.RESULT_OK)
            mGoogleFitPresenter.retryConnection(getActivity());
        else
            showConnectButton();
    }

    /**
     * The bar becomes visible when the fade-in starts, not when it ends, so the user sees it fade
     * in instead of appearing suddenly at the end.
     */
    private Animation.AnimationListener showConnectNowProgressBarAnimationListener = new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation a) {
                mProgressBarConnect.setVisibility(View.VISIBLE);
        }
        @Override public void onAnimationRepeat(Animation a) { }

        @Override public void onAnimationEnd(Animation a) { }
    };

    @Override
    public void showConnectSpinner() {
        Animation progressBarAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_animation);
        progressBarAnimation.setAnimationListener(showConnectNowProgressBarAnimationListener);

        mProgressBarConnect.startAnimation(progressBarAnimation);
    }

    @Override
    public void hideConnectText() {
        // Dimming to 0.3 and disabling clicks keeps a second connect from starting; the bar's
        // alpha goes back to 1 because showConnectButton left it at 0.
        mCardButtonConnect.setAlpha(0.3F);
        mProgressBarConnect.setAlpha(1.0F);

        mCardButtonConnect.setClickable(false);
        mTxtViewConnect.setVisibility(View.GONE);
        showConnectSpinner();
    }

    @Override
    public void showConnectButton() {
        // Clearing the flag here means a later state save will not bring the spinner back.
        mIsConnectionInProgress = false;

        mCardButtonConnect.setAlpha(1.0F);
        // Both alpha and visibility are reset so the next showConnectSpinner starts again from a
        // hidden bar.
        mProgressBarConnect.setAlpha(0.0F);
        mCardButtonConnect.setClickable(true);
        mProgressBarConnect.setVisibility(View.GONE);
        mTxtViewConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnectionSuccess() {
        // Tablets ask the host to show configuration in place, while phones open the detail
        // activity with section id 5.
        if (mIsTablet)
            mGoogleFitConnectListener.onGoogleFitConnectClick();
        else
            openGoogleFitConfigurationActivity(5);
    }

    /**
     * The section id travels under the "SETTINGS_SECTION_ID" extra; finishing the current activity
     * takes the connect screen off the back stack, so Back does not return to it.
     */
    private void openGoogleFitConfigurationActivity(int settingsSectionId) {
        Intent configureGoogleFitIntent = new Intent(getContext(), SettingsDetailActivity.class);
        configureGoogleFitIntent.putExtra("SETTINGS_SECTION_ID", settingsSectionId);
        startActivity(configureGoogleFitIntent);
        getActivity().finish();
    }

    @Override
    public void onConnectionFailed(int errorCode, int requestCode) {
        // Example: errorCode 7 or 5005 shows the internet dialog; any other value goes to
        // GoogleApiAvailability together with requestCode.
        switch (errorCode) {
            // 7 is the network error status code
            case 7:
            case UNKNOWN_ERROR_WHEN_TRYING_TO_GET_OAUTH_TOKEN:
                showInternetError();
                break;
            default:
                showGeneralGoogleFitError(errorCode, requestCode);
                break;
        }
    }

    private void showInternetError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.google_fit_connection_error_title));
        builder.setMessage(getString(R.string.google_fit_connection_error_message));
        // A null listener on OK means the button only dismisses the dialog.
        builder.setPositiveButton(R.string.ok_label, null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showGeneralGoogleFitError(int errorCode, int requestCode) {
        // requestCode is passed into the Play services dialog so that any resolution it launches
        // reports back to the activity under that code.
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        api.getErrorDialog(getActivity(), errorCode, requestCode).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        if(activity != null)
            attachActivity(activity);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check limits this path to API levels below 23; on 23 and above, attachment is
        // handled by onAttach(Context).
        if (Build.VERSION.SDK_INT < 23)
            attachActivity(activity);
    }

    private void attachActivity(Activity activity) {
        // The cast requires SettingsActivity to implement GoogleFitConnectListener; other hosts
        // leave the listener unset.
        if (activity != null && activity instanceof SettingsActivity) {
            mGoogleFitConnectListener = (GoogleFitConnectListener) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears both view references the presenter holds so it stops calling into this fragment;
        // with the instance retained, this runs only on final destruction.
        mGoogleFitPresenter.setConfigView(null);
        mGoogleFitPresenter.setConnectView(null);
    }

    /**
     * Host callback used on tablets after a successful connection so the activity can show the
     * configuration pane.
     */
    public interface GoogleFitConnectListener {
        void onGoogleFitConnectClick();
    }
}
