/*
 * Connects GoalsFragment's view fields and its Save and Cancel handlers to the views of an
 * inflated layout, and later disconnects them. The constructor looks each id up under source and
 * stores the result on the fragment. Required views go through findRequiredView or
 * findRequiredViewAsType, whose text argument names the field for error messages, while
 * top_section uses findOptionalViewAsType, so mTopSection may be null. unbind clears every field
 * and both click listeners, and it can run only once per binding.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.util.GoalsCustomSpinner;

public class GoalsFragment_ViewBinding implements Unbinder {
  private GoalsFragment target;

  /**
   * Keep the cancel and save views after the fragment's fields are cleared, so unbind can still
   * remove their click listeners.
   */
  private View view7f09005a;

  private View view7f090191;

  @UiThread
  public GoalsFragment_ViewBinding(final GoalsFragment target, View source) {
    this.target = target;

    View view;
    target.mSpinnerCaloriesBurned = Utils.findRequiredViewAsType(source, R.id.spinner_calories_burned, "field 'mSpinnerCaloriesBurned'", GoalsCustomSpinner.class);
    target.mSpinnerWorkoutsPerWeek = Utils.findRequiredViewAsType(source, R.id.spinner_number_workouts, "field 'mSpinnerWorkoutsPerWeek'", GoalsCustomSpinner.class);
    target.mSwitchGoals = Utils.findRequiredViewAsType(source, R.id.switch_goals, "field 'mSwitchGoals'", SwitchCompat.class);
    target.mTxtCaloriesBurned = Utils.findRequiredViewAsType(source, R.id.txt_calories_burned, "field 'mTxtCaloriesBurned'", TextView.class);
    target.mTxtNumberWeek = Utils.findRequiredViewAsType(source, R.id.txt_number_per_week, "field 'mTxtNumberWeek'", TextView.class);
    target.mDividerCaloriesBurned = Utils.findRequiredView(source, R.id.calories_divider, "field 'mDividerCaloriesBurned'");
    target.mDividerNumberWeek = Utils.findRequiredView(source, R.id.number_divider, "field 'mDividerNumberWeek'");
    target.mButtonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'mButtonsLayout'", LinearLayout.class);
    // One view serves both as the mCardCancel field and as the source of cancelClick, so the
    // lookup text names both.
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCardCancel' and method 'cancelClick'");
    target.mCardCancel = Utils.castView(view, R.id.cancel_button, "field 'mCardCancel'", CardView.class);
    view7f09005a = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks, so a quick double tap calls
    // cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mCardSave' and method 'saveClick'");
    target.mCardSave = Utils.castView(view, R.id.save_button, "field 'mCardSave'", CardView.class);
    view7f090191 = view;
    // Same pattern as Cancel: repeated fast taps call saveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick();
      }
    });
    // Looked up as optional, because the fragment checks mTopSection for null before using it.
    target.mTopSection = Utils.findOptionalViewAsType(source, R.id.top_section, "field 'mTopSection'", LinearLayout.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.goals_parent, "field 'mMainView'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoalsFragment target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling fields on a fragment
    // that may hold a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to this layout's views, so the fragment does not keep views
    // from a destroyed layout.
    target.mSpinnerCaloriesBurned = null;
    target.mSpinnerWorkoutsPerWeek = null;
    target.mSwitchGoals = null;
    target.mTxtCaloriesBurned = null;
    target.mTxtNumberWeek = null;
    target.mDividerCaloriesBurned = null;
    target.mDividerNumberWeek = null;
    target.mButtonsLayout = null;
    target.mCardCancel = null;
    target.mCardSave = null;
    target.mTopSection = null;
    target.mMainView = null;

    // Removes the click listeners, which reference the fragment, from the views.
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
  }
}
