/*
 * Shows a settings screen where the first day of the week is either chosen automatically through a
 * switch or set by hand to Monday or Sunday with two radio buttons. The fragment is the passive
 * view of WeekStartDayContract: WeekStartDayPresenter is injected, given this view, and then
 * pushes state back through the enable, disable, check and uncheck methods. User input goes the
 * other way, from the bound checked-change and click handlers into presenter calls. Call order
 * matters: views are bound in onCreateView, the presenter is injected and attached in
 * onActivityCreated before anything uses it, and onStart and onStop are forwarded to it.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.WeekStartDayContract;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;
import com.quamelia.coreapp.dependencyinjection.components.SettingsComponent;

import javax.inject.Inject;

public class WeekStartDayFragment extends BaseSupportFragment implements WeekStartDayContract.View {

  /**
   * Alpha for the labels and radio buttons while manual selection is off, so they read as greyed
   * out; ENABLE_ALPHA restores full opacity.
   */
  private static final float DISABLE_ALPHA = 0.3f;
  private static final float ENABLE_ALPHA = 1f;

  @BindView(R.id.week_start_day_container)
  LinearLayout mContainerLayout;

  @BindView(R.id.monday_radio_button)
  AppCompatRadioButton mRadioBtnMonday;

  @BindView(R.id.sunday_radio_button)
  AppCompatRadioButton mRadioBtnSunday;

  @BindView(R.id.monday_text_view)
  TextView mTxtViewMonday;

  @BindView(R.id.sunday_text_view)
  TextView mTxtViewSunday;

  @BindView(R.id.week_start_day_automatic_switch)
  SwitchCompat mSwitchAutomaticStartDay;

  @Inject
  WeekStartDayPresenter mWeekStartDayPresenter;

  /**
   * The fragment takes no arguments, so the bundle stays empty.
   */
  public static WeekStartDayFragment newInstance() {
    Bundle args = new Bundle();
    WeekStartDayFragment fragment = new WeekStartDayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_week_start_day, container, false);
    // Binding fills the @BindView fields and attaches the checked-change and click handlers, so
    // every method below depends on it having run.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection must come first: until setActivityGraph runs, mWeekStartDayPresenter is null and
    // has no view, so configureViews and loadWeekStartDayValues would fail.
    setActivityGraph();
    configureViews();
    mWeekStartDayPresenter.loadWeekStartDayValues();
  }

  @Override protected void setActivityGraph() {
    // Fills mWeekStartDayPresenter through the settings component, whose injector assigns the
    // field directly.
    getComponent(SettingsComponent.class).inject(this);
    mWeekStartDayPresenter.setWeekStartDayView(this);
  }

  @Override public void onStart() {
    super.onStart();
    mWeekStartDayPresenter.onStart();
  }

  @Override
  public void onStop() {
    // The presenter is stopped before the fragment's own onStop, the reverse of the order used in
    // onStart.
    mWeekStartDayPresenter.onStop();
    super.onStop();
  }

  @Override protected void configureViews() {
    // The presenter picks the colour and calls back changeScreenBackground with a colour resource
    // id.
    mWeekStartDayPresenter.checkScreenBackgroundColor();
  }

  @Override public void changeScreenBackground(int colorRes) {
    // colorRes is a resource id, not a colour value; it is resolved here with no theme.
    mContainerLayout.setBackgroundColor(ResourcesCompat.getColor(getResources(), colorRes, null));
  }

  @Override public void enableAutomaticSettingWeekStartDay() {
    // CompoundButton only calls its listener when the state actually changes, so setting the
    // switch here also sends changeWeekStartDayAutomaticSetting(true) back to the presenter if it
    // was off.
    mSwitchAutomaticStartDay.setChecked(true);
  }

  @Override public void disableAutomaticSettingWeekStartDay() {
    mSwitchAutomaticStartDay.setChecked(false);
  }

  @OnCheckedChanged(R.id.week_start_day_automatic_switch)
  public void automaticSwitchChangeListener() {
    // The checked flag from the callback is ignored and the switch is read directly, which gives
    // the same value.
    mWeekStartDayPresenter.changeWeekStartDayAutomaticSetting(mSwitchAutomaticStartDay.isChecked());
  }

  @OnCheckedChanged(R.id.monday_radio_button)
  public void mondayCheckedListener() {
    // The listener fires on both check and uncheck; the guard passes only a check on. This applies
    // to checks made from code too, such as checkMondayRadiosButton, when the state changes.
    if (mRadioBtnMonday.isChecked()) {
      mWeekStartDayPresenter.selectMondayAsInitialDay();
    }
  }

  @OnCheckedChanged(R.id.sunday_radio_button)
  public void sundayCheckedListener() {
    if (mRadioBtnSunday.isChecked()) {
      mWeekStartDayPresenter.selectSundayAsInitialDay();
    }
  }

  /**
   * Tapping the row checks its radio button while it is enabled, which then goes through
   * sundayCheckedListener. If it is already checked, nothing fires.
   */
  @OnClick(R.id.sunday_day_container)
  public void sundayContainerClick() {
    if (mRadioBtnSunday.isEnabled()) {
      mRadioBtnSunday.setChecked(true);
    }
  }

  @OnClick(R.id.monday_day_container)
  public void mondayContainerClick() {
    // Monday row counterpart of sundayContainerClick: a disabled button ignores row taps.
    if (mRadioBtnMonday.isEnabled()) {
      mRadioBtnMonday.setChecked(true);
    }
  }

  @Override public void disableWeekStartDayRadioButtons() {
    // Only the radio buttons are disabled; the labels are just dimmed. Row taps still reach the
    // container handlers, which then test isEnabled on the button.
    mTxtViewMonday.setAlpha(DISABLE_ALPHA);
    mTxtViewSunday.setAlpha(DISABLE_ALPHA);
    mRadioBtnMonday.setAlpha(DISABLE_ALPHA);
    mRadioBtnMonday.setEnabled(false);

    mRadioBtnSunday.setAlpha(DISABLE_ALPHA);
    mRadioBtnSunday.setEnabled(false);
  }

  @Override public void enableWeekStartDayRadioButtons() {
    mTxtViewMonday.setAlpha(ENABLE_ALPHA);
    mTxtViewSunday.setAlpha(ENABLE_ALPHA);
    mRadioBtnMonday.setAlpha(ENABLE_ALPHA);
    mRadioBtnMonday.setEnabled(true);

    mRadioBtnSunday.setAlpha(ENABLE_ALPHA);
    mRadioBtnSunday.setEnabled(true);
  }

  @Override public void checkSundayRadioButton() {
    // Like the automatic switch, this fires sundayCheckedListener if the button was unchecked, so
    // the presenter also gets selectSundayAsInitialDay.
    mRadioBtnSunday.setChecked(true);
  }

  @Override public void checkMondayRadiosButton() {
    mRadioBtnMonday.setChecked(true);
  }

  @Override public void unCheckSundayRadioButton() {
    // This also fires sundayCheckedListener, but its isChecked guard makes that call do nothing.
    mRadioBtnSunday.setChecked(false);
  }

  @Override public void unCheckMondayRadioButton() {
    mRadioBtnMonday.setChecked(false);
  }
}
