/*
 * Connects SettingsFragment to its inflated layout for ButterKnife. The constructor finds each
 * required view in source, casts the LinearLayout and TextView ones into the fragment's fields,
 * and attaches debounced click listeners that call the fragment's handler methods. Each clickable
 * view is also kept in a field of this object so that unbind can detach its listener. The Under
 * Armour and email rows get only click listeners and no fragment field. unbind undoes all of this
 * once and throws if it is called again.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the bindings were already cleared.
   */
  private SettingsFragment target;

  /**
   * The clickable-view fields below are kept only so that unbind can remove their listeners.
   */
  private View mPrivacyPolicyView;

  private View mAttributionsView;

  private View mLicenseAgreementView;

  private View mConnectedEquipmentView;

  private View mWeekStartDayView;

  private View mClearWorkoutView;

  private View mGoogleFitView;

  private View mMyFitnessPalView;

  private View mUnderArmourView;

  private View mSendUsAnEmailView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the layout. A layout without this row therefore fails at bind time instead of
    // failing later on a null field.
    view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "field 'mPrivacyPolicyLayout' and method 'privacyPolicyClick'");
    // castView throws if the found view is not a LinearLayout, naming the field from the
    // description.
    target.mPrivacyPolicyLayout = Utils.castView(view, R.id.privacy_policy_layout, "field 'mPrivacyPolicyLayout'", LinearLayout.class);
    mPrivacyPolicyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attributions_layout, "field 'mAttributionsLayout' and method 'attributionsClick'");
    target.mAttributionsLayout = Utils.castView(view, R.id.attributions_layout, "field 'mAttributionsLayout'", LinearLayout.class);
    mAttributionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attributionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.license_agreement_layout, "field 'mLicenseAgreementLayout' and method 'clickLicenseAgreement'");
    target.mLicenseAgreementLayout = Utils.castView(view, R.id.license_agreement_layout, "field 'mLicenseAgreementLayout'", LinearLayout.class);
    mLicenseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLicenseAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_layout, "field 'mConnectedEquipmentLayout' and method 'connectedEquipmentClick'");
    target.mConnectedEquipmentLayout = Utils.castView(view, R.id.equipment_layout, "field 'mConnectedEquipmentLayout'", LinearLayout.class);
    mConnectedEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectedEquipmentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.week_start_day_layout, "field 'mWeekStartDayLayout' and method 'weekStartDayClick'");
    target.mWeekStartDayLayout = Utils.castView(view, R.id.week_start_day_layout, "field 'mWeekStartDayLayout'", LinearLayout.class);
    mWeekStartDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weekStartDayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_workout_layout, "field 'mClearWorkoutLayout' and method 'clearWorkoutsClick'");
    target.mClearWorkoutLayout = Utils.castView(view, R.id.clear_workout_layout, "field 'mClearWorkoutLayout'", LinearLayout.class);
    mClearWorkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearWorkoutsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_fit_layout, "field 'mGoogleFitLayout' and method 'googleFitClick'");
    target.mGoogleFitLayout = Utils.castView(view, R.id.google_fit_layout, "field 'mGoogleFitLayout'", LinearLayout.class);
    mGoogleFitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleFitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fitness_pal_layout, "field 'mMyFitnessPalLayout' and method 'myFitnessPalClick'");
    target.mMyFitnessPalLayout = Utils.castView(view, R.id.my_fitness_pal_layout, "field 'mMyFitnessPalLayout'", LinearLayout.class);
    mMyFitnessPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myFitnessPalClick();
      }
    });
    // The status and version TextViews have no click handlers, so they are found and cast in one
    // step and no view is kept for unbind.
    target.mTxtViewVersion = Utils.findRequiredViewAsType(source, R.id.app_version_txt, "field 'mTxtViewVersion'", TextView.class);
    target.mTxtViewGoogleFitIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_google_fit_is_connected, "field 'mTxtViewGoogleFitIsConnected'", TextView.class);
    target.mTxtViewMyFitnessPalIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_mfp_is_connected, "field 'mTxtViewMyFitnessPalIsConnected'", TextView.class);
    target.mTxtViewUnderArmourIsConnected = Utils.findRequiredViewAsType(source, R.id.text_view_under_armour_is_connected, "field 'mTxtViewUnderArmourIsConnected'", TextView.class);
    // The description names only the method, because this row has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.under_armour_layout, "method 'underArmourClick'");
    mUnderArmourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.underArmourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_us_email_layout, "method 'sendUsAnEmailClick'");
    mSendUsAnEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendUsAnEmailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // Checked before anything is cleared, so a second unbind fails at once and does not null the
    // fragment's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views. Until the fragment binds again, its show
    // and clear methods would dereference null fields.
    target.mPrivacyPolicyLayout = null;
    target.mAttributionsLayout = null;
    target.mLicenseAgreementLayout = null;
    target.mConnectedEquipmentLayout = null;
    target.mWeekStartDayLayout = null;
    target.mClearWorkoutLayout = null;
    target.mGoogleFitLayout = null;
    target.mMyFitnessPalLayout = null;
    target.mTxtViewVersion = null;
    target.mTxtViewGoogleFitIsConnected = null;
    target.mTxtViewMyFitnessPalIsConnected = null;
    target.mTxtViewUnderArmourIsConnected = null;

    // Removing each listener breaks the link from the view back to target through the listener's
    // captured reference, and clearing the field releases the view.
    mPrivacyPolicyView.setOnClickListener(null);
    mPrivacyPolicyView = null;
    mAttributionsView.setOnClickListener(null);
    mAttributionsView = null;
    mLicenseAgreementView.setOnClickListener(null);
    mLicenseAgreementView = null;
    mConnectedEquipmentView.setOnClickListener(null);
    mConnectedEquipmentView = null;
    mWeekStartDayView.setOnClickListener(null);
    mWeekStartDayView = null;
    mClearWorkoutView.setOnClickListener(null);
    mClearWorkoutView = null;
    mGoogleFitView.setOnClickListener(null);
    mGoogleFitView = null;
    mMyFitnessPalView.setOnClickListener(null);
    mMyFitnessPalView = null;
    mUnderArmourView.setOnClickListener(null);
    mUnderArmourView = null;
    mSendUsAnEmailView.setOnClickListener(null);
    mSendUsAnEmailView = null;
  }
}
