/*
 * Shows the MyFitnessPal connect screen and implements the presenter's view contract with dialogs
 * and screen closing. In onActivityCreated it injects the presenter, hands it this view and the
 * activity, then sets the background. On each onResume it re-checks a pending install and closes
 * the screen if the account was just connected. The connect button and results with request code 2
 * go to the presenter; closing goes through the hosting SettingsActivity on tablets and finishes
 * the activity on phones.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.ConnectMyFitnessPalContract;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class ConnectMyFitnessPalFragment extends BaseSupportFragment implements
        ConnectMyFitnessPalContract.View {
    /**
     * Variable that will hold the instance of MFPpresenter injected by Dagger to be later used in
     * the fragment
     */
    @Inject
    MyFitnessPalConnectPresenter mMyFitnessPalConnectPresenter;
    /**
     * Filled by ButterKnife in onCreateView; its background is changed only on tablets.
     */
    @BindView(R.id.my_fitness_pal_container)
    RelativeLayout mContainerLayout;
    /**
     * Assigned only when the host is a SettingsActivity; otherwise it stays null.
     */
    private MyFitnessPalConnectedListener mMyFitnessPalConnectedListener;


/** Creates a new instance of this fragment with an empty arguments bundle */
    public static ConnectMyFitnessPalFragment newInstance() {
        ConnectMyFitnessPalFragment fragment = new ConnectMyFitnessPalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

/** Fragment Life Cycle methods */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * Keeps fragment in memory
         */
        setRetainInstance(true);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_connect_my_fitness_pal, container, false);
        /**
         * Binds UI elements
         */
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection and view wiring must come first because configureViews calls the presenter,
        // which in turn calls back into this view.
        setActivityGraph();
        configureViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult is delivered before onResume, so when authorization completes during
        // that result, this resume closes the screen.
        mMyFitnessPalConnectPresenter.checkMfpAppInstallationStatus();
        mMyFitnessPalConnectPresenter.checkIfMyFitnessPalConnected();
    }

    @Override
    protected void setActivityGraph() {
        // setConnectView also resets the presenter's just-connected flag, and setCurrentActivity
        // gives it the activity the SDK authorizes from.
        getComponent(SettingsComponent.class).inject(this);
        mMyFitnessPalConnectPresenter.setConnectView(this);
        mMyFitnessPalConnectPresenter.setCurrentActivity(getActivity());
    }

    @Override
    protected void configureViews() {
        mMyFitnessPalConnectPresenter.checkScreenBackgroundColor();
    }

    @Override
    public void changeScreenBackground(int color) {
        // The argument is a color resource id, resolved here without a theme.
        mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    /**
     * This method is called as soon as users click 'Connect to MyFitnessPal' button.
     * It calls presenter's connectToMfp method to either start process of connecting or notify the
     * user that they will need to get MyFitnessPal app first.
     *
     * @see MyFitnessPalConnectPresenter#connectToMfp()
     */
    @OnClick(R.id.connect_mfp_card_view_button)
    public void connectMfpClick() {
        mMyFitnessPalConnectPresenter.connectToMfp();
    }

    /**
     * Receives API's authentication result and passes it to presenter.
     *
     * @see MyFitnessPalConnectPresenter#handleMfpAuthorizationResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2 is the request code the presenter passes to authorize, and other results are ignored.
        if (2 == requestCode) {
            mMyFitnessPalConnectPresenter.handleMfpAuthorizationResult(requestCode, resultCode, data);
        }
    }

    /**
     * Lets user decide to get the MyFitnessPal app from Google Play or cancel action.
     *
     * @see MyFitnessPalConnectPresenter#getMyFitnessPalAppFromGooglePlay()
     */
    @Override
    public void showGetMfpAppDialog() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.mfp_app_required_title));
        builder.setMessage(getString(R.string.mfp_app_required_msg));

        // A null listener means Cancel only dismisses the dialog, so the download flag stays
        // unset.
        builder.setNegativeButton(R.string.cancel_label, null);

        builder.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Sets the download flag and opens the Play Store listing.
                mMyFitnessPalConnectPresenter.getMyFitnessPalAppFromGooglePlay();
            }
        });

        builder.create().show();
    }

    @Override
    public void showRememberToFinishConnectionDialog() {
        new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert)
                .setTitle(R.string.mfp_dialog_remember_title)
                .setMessage(R.string.mfp_dialog_remember_copy)
                .setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the download flag so this reminder does not appear again on the
                        // next resume.
                        mMyFitnessPalConnectPresenter.saveMfpInstallationAppSetting();
                    }
                })
                .create().show();
    }

    @Override
    public void showErrorConnectingMfpDialog() {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(getActivity(), R.style.AppTheme_Alert);
        builder.setTitle(getString(R.string.mfp_connection_error_title));
        builder.setMessage(getString(R.string.mfp_connection_error_msg));

        builder.setPositiveButton(R.string.ok_label, null);

        builder.create().show();
    }

    @Override
    public void closeConnectViewForTablets() {
        // The listener is set only when attached to a SettingsActivity.
        mMyFitnessPalConnectedListener.onMyFitnessPalConnectedCloseViewActionForTablets();
    }

    @Override
    public void closeConnectViewForSmartphones() {
        // On phones the connect screen has its own activity, so finishing it returns to the
        // previous screen.
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        // A non-Activity context leaves the listener unset; below API 23 attachActivity may also
        // run from the Activity overload, and because it only assigns the listener a repeat gives
        // the same result.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            attachActivity(activity);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachActivity(activity);
        }
    }

    /**
     * Binds interface method to views in case of
     * being instances of their respective activities
     */
    private void attachActivity(Activity activity) {
        if (activity != null) {
            // The cast expects SettingsActivity to implement the listener and throws
            // ClassCastException if it does not.
            if (activity instanceof SettingsActivity) {
                mMyFitnessPalConnectedListener = (MyFitnessPalConnectedListener) activity;
            }
        }
    }

    /**
     * Implemented by the host activity so the fragment can ask it to close the connect pane.
     */
    public interface MyFitnessPalConnectedListener {
        /**
         * Called once MyFitnessPal has been connected, to close the connect view.
         * This only applies in <strong>tablets.</strong>
         */
        void onMyFitnessPalConnectedCloseViewActionForTablets();
    }
}
