/*
 * Shows the settings list, highlights one row as selected and forwards row clicks to the hosting
 * Activity, which has to implement SettingsListClickListener. ButterKnife binds the row views in
 * onCreateView. Dagger injects SettingsPresenter in onActivityCreated, and only after that is the
 * presenter given this view and asked for the app version, the MyFitnessPal row and the three
 * connection states, which it reports back through the SettingsContract.View methods below.
 * mCurrentSectionId records the selected row as a number; it is saved to the state bundle and
 * turned back into a row view by getCurrentSectionView when state is restored.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.settings.SettingsContract;
import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class SettingsFragment extends BaseSupportFragment implements SettingsContract.View {

    public static final String TAG = SettingsFragment.class.getName();

    /**
     * Bundle key under which mCurrentSectionId is saved and restored.
     */
    private static final String SECTION_ID = "SECTION_ID";

    /**
     * The host Activity is cast to this type in attachActivity, so a host that does not implement
     * it makes attaching throw ClassCastException.
     */
    public interface SettingsListClickListener {
        void onConnectedEquipmentClick();

        void onWeekStartDayClick();

        void onClearWorkoutsClick();

        void onGoogleFitClick(boolean isGoogleFitConnected);

        void onMyFitnessPalClick(boolean isMfpConnected);

        void onUnderArmourClick(boolean isUnderArmourConnected);

        void onSendEmailClick();

        void onPrivacyPolicyClick();

        void onLicenseAgreementClick();

        void onAttributionsClick();
    }

    /**
     * The bound fields are package-private because SettingsFragment_ViewBinding, in the same
     * package, assigns them directly, and private fields would break that.
     */
    @BindView(R.id.privacy_policy_layout)
    LinearLayout mPrivacyPolicyLayout;

    @BindView(R.id.attributions_layout)
    LinearLayout mAttributionsLayout;

    @BindView(R.id.license_agreement_layout)
    LinearLayout mLicenseAgreementLayout;

    @BindView(R.id.equipment_layout)
    LinearLayout mConnectedEquipmentLayout;

    @BindView(R.id.week_start_day_layout)
    LinearLayout mWeekStartDayLayout;

    @BindView(R.id.clear_workout_layout)
    LinearLayout mClearWorkoutLayout;

    @BindView(R.id.google_fit_layout)
    LinearLayout mGoogleFitLayout;

    @BindView(R.id.my_fitness_pal_layout)
    LinearLayout mMyFitnessPalLayout;

    @BindView(R.id.app_version_txt)
    TextView mTxtViewVersion;

    @BindView(R.id.text_view_google_fit_is_connected)
    TextView mTxtViewGoogleFitIsConnected;

    @BindView(R.id.text_view_mfp_is_connected)
    TextView mTxtViewMyFitnessPalIsConnected;

    @BindView(R.id.text_view_under_armour_is_connected)
    TextView mTxtViewUnderArmourIsConnected;

    /**
     * Package-private for the same reason: SettingsFragment_MembersInjector writes it directly. It
     * is null until setActivityGraph runs in onActivityCreated.
     */
    @Inject
    SettingsPresenter mSettingsPresenter;

    /**
     * Set from the host Activity while attaching. It stays null if the fragment is attached to a
     * Context that is not an Activity.
     */
    private SettingsListClickListener mSettingsListItemClickListener;

    /**
     * The last Under Armour status the presenter reported, handed to onUnderArmourClick. It is
     * false until one of the showUnderArmour status methods runs.
     */
    private boolean mIsUnderArmourConnected = false;
    /**
     * Row ids: 1 equipment, 2 week start day, 3 clear workouts, 4 Google Fit, 6 Under Armour, 7
     * MyFitnessPal, 9 email, 10 privacy policy, 11 license, 12 attributions. Only the ids that
     * have a case in getCurrentSectionView map back to their own row.
     */
    private int mCurrentSectionId;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, such as mCurrentSectionId and
        // mIsUnderArmourConnected, across a configuration change, while its view is still inflated
        // and bound again.
        setRetainInstance(true);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to container by the fragment
        // manager, not here.
        final View rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Fills the @BindView fields and click handlers. This must run before any presenter call
        // that touches those views.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must come first: mSettingsPresenter is null until this runs, and every following line
        // uses it.
        setActivityGraph();

        mSettingsPresenter.setSettingsView(this);
        mSettingsPresenter.checkIfShouldShowMyFitnessPal(mMyFitnessPalLayout);

        // The default selection is applied first, and restoreState overrides it when a bundle
        // exists. A fresh start therefore highlights equipment, and recreation highlights the
        // saved row.
        showDefaultSelectedItem();

        mSettingsPresenter.showAppVersion();

        restoreState(savedInstanceState);
    }

    private void showDefaultSelectedItem() {
        mCurrentSectionId = 1;

        mSettingsPresenter.selectItem(mCurrentSectionId, mConnectedEquipmentLayout, mSettingsListItemClickListener);
    }

    @Override protected void configureViews() {

    }

    @Override protected void setActivityGraph() {
        // Looks up SettingsComponent through the base class and lets it fill this fragment's
        // @Inject field.
        getComponent(SettingsComponent.class).inject(this);
    }

    @Override public void onResume() {
        super.onResume();

        // Queried on every resume, so the connected labels reflect changes made while another
        // screen was in front.
        mSettingsPresenter.checkIfGoogleFitConnected();
        mSettingsPresenter.checkIfMyFitnessPalConnected();
        mSettingsPresenter.checkIfUnderArmourConnected();
    }

    /**
     * Lets the host refresh only the MyFitnessPal label without waiting for onResume.
     */
    public void changeMfpConnectionStatus() {
        mSettingsPresenter.checkIfMyFitnessPalConnected();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved so that restoreState can select the same row again.
        outState.putInt(SECTION_ID, mCurrentSectionId);
    }

    private void restoreState(final Bundle savedInstanceState) {
        // The bundle is null on first creation, so the default selection stands. If the key is
        // missing, getInt yields 0, which falls to the default case of getCurrentSectionView.
        if (savedInstanceState != null) {
            mCurrentSectionId = savedInstanceState.getInt(SECTION_ID);
            // Example: a saved 11 selects the license layout. A saved 6 (Under Armour) has no
            // case, so the equipment layout is passed together with id 6.
            mSettingsPresenter.selectItem(mCurrentSectionId, getCurrentSectionView(mCurrentSectionId), mSettingsListItemClickListener);
        }
    }

    @OnClick(R.id.equipment_layout)
    public void connectedEquipmentClick() {
        // Each row handler follows the same order: record the id, let the presenter select the
        // row's view, then notify the host.
        mCurrentSectionId = 1;
        mSettingsPresenter.selectItem(mCurrentSectionId, mConnectedEquipmentLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onConnectedEquipmentClick();
    }

    @OnClick(R.id.week_start_day_layout)
    public void weekStartDayClick() {
        mCurrentSectionId = 2;
        mSettingsPresenter.selectItem(mCurrentSectionId, mWeekStartDayLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onWeekStartDayClick();
    }

    @OnClick(R.id.clear_workout_layout)
    public void clearWorkoutsClick() {
        mCurrentSectionId = 3;
        mSettingsPresenter.selectItem(mCurrentSectionId, mClearWorkoutLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onClearWorkoutsClick();
    }

    @OnClick(R.id.google_fit_layout)
    public void googleFitClick() {
        // The Google Fit row is only selected here; no host callback is made.
        mCurrentSectionId = 4;
        mSettingsPresenter.selectItem(mCurrentSectionId, mGoogleFitLayout, mSettingsListItemClickListener);
    }

    @OnClick(R.id.my_fitness_pal_layout)
    public void myFitnessPalClick() {
        mCurrentSectionId = 7;
        mSettingsPresenter.selectItem(mCurrentSectionId, mMyFitnessPalLayout, mSettingsListItemClickListener);
    }

    @OnClick(R.id.under_armour_layout)
    public void underArmourClick() {
        // The Under Armour row records its id but is not passed to selectItem. The host receives
        // the cached status from mIsUnderArmourConnected.
        mCurrentSectionId = 6;
        mSettingsListItemClickListener.onUnderArmourClick(mIsUnderArmourConnected);
    }

    @OnClick(R.id.send_us_email_layout)
    public void sendUsAnEmailClick() {
        // The email row only delegates to the presenter, with no selectItem or host callback.
        mCurrentSectionId = 9;
        mSettingsPresenter.sendHelpEmail();
    }

    @OnClick(R.id.privacy_policy_layout)
    public void privacyPolicyClick() {
        mCurrentSectionId = 10;
        mSettingsPresenter.selectItem(mCurrentSectionId, mPrivacyPolicyLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onPrivacyPolicyClick();
    }

    @OnClick(R.id.license_agreement_layout)
    public void clickLicenseAgreement() {
        mCurrentSectionId = 11;
        mSettingsPresenter.selectItem(mCurrentSectionId, mLicenseAgreementLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onLicenseAgreementClick();
    }

    @OnClick(R.id.attributions_layout)
    public void attributionsClick() {
        mCurrentSectionId = 12;
        mSettingsPresenter.selectItem(mCurrentSectionId, mAttributionsLayout, mSettingsListItemClickListener);
        mSettingsListItemClickListener.onAttributionsClick();
    }

    @Override public void showAppVersion(String appVersion) {
        mTxtViewVersion.setText(appVersion);
    }

    @Override public void showGoogleFitConnectedStatus() {
        mTxtViewGoogleFitIsConnected.setVisibility(View.VISIBLE);
    }

    @Override public void showGoogleFitNotConnectedStatus() {
        mTxtViewGoogleFitIsConnected.setVisibility(View.GONE);
    }

    @Override public void showMfpConnectedStatus() {
        mTxtViewMyFitnessPalIsConnected.setVisibility(View.VISIBLE);
    }

    @Override public void showMfpNotConnectedStatus() {
        mTxtViewMyFitnessPalIsConnected.setVisibility(View.GONE);
    }

    @Override public void showUnderArmourConnectedStatus() {
        // The flag is stored along with the label, so the next underArmourClick passes true.
        mIsUnderArmourConnected = true;
        mTxtViewUnderArmourIsConnected.setVisibility(View.VISIBLE);
    }

    @Override public void showUnderArmourNotConnectedStatus() {
        mIsUnderArmourConnected = false;
        mTxtViewUnderArmourIsConnected.setVisibility(View.GONE);
    }

    /**
     * Sets the background of every bound selectable row to transparent. The Under Armour and email
     * rows have no layout field, so they are not reset.
     */
    @Override public void clearItemSelections() {
        mPrivacyPolicyLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mAttributionsLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mLicenseAgreementLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mConnectedEquipmentLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mWeekStartDayLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mClearWorkoutLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mGoogleFitLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
        mMyFitnessPalLayout.setBackgroundColor(
                ResourcesCompat.getColor(getResources(), R.color.transparent, null));
    }

    /**
     * Paints only the given view with the selection color; other rows are left as they are.
     */
    @Override public void showCurrentSelectedItem(View view) {
        view.setBackgroundColor(ResourcesCompat.getColor(getResources(),
                R.color.settings_activity_item_selected_color, null));
    }

    /**
     * Maps a saved row id back to its layout for restoreState.
     */
    private View getCurrentSectionView(final int currentSectionId) {
        switch (currentSectionId) {
            case 1:
                return mConnectedEquipmentLayout;

            case 2:
                return mWeekStartDayLayout;

            case 3:
                return mClearWorkoutLayout;

            case 4:
                return mGoogleFitLayout;

            case 7:
                return mMyFitnessPalLayout;

            case 10:
                return mPrivacyPolicyLayout;

            case 11:
                return mLicenseAgreementLayout;

            case 12:
                return mAttributionsLayout;

            // Covers 0 (no saved value), 6, 9 and any other id by falling back to the equipment
            // row.
            default:
                return mConnectedEquipmentLayout;
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        final Activity activity;

        // Only an Activity can serve as the listener. Any other Context leaves
        // mSettingsListItemClickListener unset.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        if (activity != null) {
            attachActivity(activity);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Below API 23 (M) the listener is also assigned here; from 23 on, only the Context
        // overload assigns it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            attachActivity(activity);
        }
    }

    private void attachActivity(Activity activity) {
        if (activity != null) {
            // Throws ClassCastException if the Activity does not implement
            // SettingsListClickListener.
            mSettingsListItemClickListener = (SettingsListClickListener) activity;
        }
    }
}
