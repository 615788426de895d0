/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching fragment field, and attaches listeners that call the fragment's handler
 * methods. Views that carry listeners are also kept in fields here, so unbind can detach the
 * listeners after the fragment's own fields have been cleared. The "required" lookups fail at once
 * if an id is missing from the layout or has the wrong type. Their description strings name the
 * field and method involved, for that error.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class WeekStartDayFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WeekStartDayFragment target;

  private View mondayRadioButtonView;
  private View sundayRadioButtonView;
  private View automaticSwitchView;

  private View sundayDayContainerView;
  private View mondayDayContainerView;

  @UiThread
  public WeekStartDayFragment_ViewBinding(final WeekStartDayFragment target, View source) {
    this.target = target;

    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.week_start_day_container, "field 'mContainerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.monday_radio_button, "field 'mRadioBtnMonday' and method 'mondayCheckedListener'");
    target.mRadioBtnMonday = Utils.castView(view, R.id.monday_radio_button, "field 'mRadioBtnMonday'", AppCompatRadioButton.class);
    // A separate reference is kept because unbind nulls target.mRadioBtnMonday before detaching
    // this listener.
    mondayRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.mondayCheckedListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.sunday_radio_button, "field 'mRadioBtnSunday' and method 'sundayCheckedListener'");
    target.mRadioBtnSunday = Utils.castView(view, R.id.sunday_radio_button, "field 'mRadioBtnSunday'", AppCompatRadioButton.class);
    sundayRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sundayCheckedListener();
      }
    });
    target.mTxtViewMonday = Utils.findRequiredViewAsType(source, R.id.monday_text_view, "field 'mTxtViewMonday'", TextView.class);
    target.mTxtViewSunday = Utils.findRequiredViewAsType(source, R.id.sunday_text_view, "field 'mTxtViewSunday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.week_start_day_automatic_switch, "field 'mSwitchAutomaticStartDay' and method 'automaticSwitchChangeListener'");
    target.mSwitchAutomaticStartDay = Utils.castView(view, R.id.week_start_day_automatic_switch, "field 'mSwitchAutomaticStartDay'", SwitchCompat.class);
    automaticSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.automaticSwitchChangeListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.sunday_day_container, "method 'sundayContainerClick'");
    sundayDayContainerView = view;
    // The debouncing listener drops extra clicks that arrive before its posted reset runs on the
    // main thread, so a fast double tap calls sundayContainerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sundayContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.monday_day_container, "method 'mondayContainerClick'");
    mondayDayContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mondayContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekStartDayFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fragment fields are cleared first, so the fragment no longer holds views after the
    // layout is released.
    target.mContainerLayout = null;
    target.mRadioBtnMonday = null;
    target.mRadioBtnSunday = null;
    target.mTxtViewMonday = null;
    target.mTxtViewSunday = null;
    target.mSwitchAutomaticStartDay = null;
    ((CompoundButton) mondayRadioButtonView).setOnCheckedChangeListener(null);
    mondayRadioButtonView = null;
    ((CompoundButton) sundayRadioButtonView).setOnCheckedChangeListener(null);
    sundayRadioButtonView = null;
    ((CompoundButton) automaticSwitchView).setOnCheckedChangeListener(null);
    automaticSwitchView = null;
    sundayDayContainerView.setOnClickListener(null);
    sundayDayContainerView = null;
    mondayDayContainerView.setOnClickListener(null);
    mondayDayContainerView = null;
  }
}
