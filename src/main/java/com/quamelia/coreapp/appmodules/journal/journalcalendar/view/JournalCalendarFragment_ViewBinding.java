/*
 * Looks up the fragment's five views by id in the inflated layout and assigns them to its bound
 * fields, throwing if a view is missing or has the wrong type. The month title also gets a
 * debouncing click listener that calls mothTitleClick. unbind clears those fields and that
 * listener. After it has run once, a second call throws.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class JournalCalendarFragment_ViewBinding implements Unbinder {
  private JournalCalendarFragment target;

  /**
   * Keeps the month title view so unbind can detach its click listener.
   */
  private View view2131296579;

  @UiThread
  public JournalCalendarFragment_ViewBinding(final JournalCalendarFragment target, View source) {
    this.target = target;

    View view;
    target.mWorkoutsRecyclerView = Utils.findRequiredViewAsType(source, R.id.workouts_recycler_view, "field 'mWorkoutsRecyclerView'", RecyclerView.class);
    target.mMaterialCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mMaterialCalendarView'", MaterialCalendarView.class);
    // The month title is both bound to a field and clicked, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.month_title, "field 'mMonthTitle' and method 'mothTitleClick'");
    target.mMonthTitle = Utils.castView(view, R.id.month_title, "field 'mMonthTitle'", TextView.class);
    view2131296579 = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mothTitleClick();
      }
    });
    target.mTextViewNoWorkout = Utils.findRequiredViewAsType(source, R.id.no_workout_text_view, "field 'mTextViewNoWorkout'", TextView.class);
    target.mEmptyStateLayout = Utils.findRequiredViewAsType(source, R.id.empty_state_layout, "field 'mEmptyStateLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalCalendarFragment target = this.target;
    // target is nulled on the first unbind, which is what makes a second call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkoutsRecyclerView = null;
    target.mMaterialCalendarView = null;
    target.mMonthTitle = null;
    target.mTextViewNoWorkout = null;
    target.mEmptyStateLayout = null;

    view2131296579.setOnClickListener(null);
    view2131296579 = null;
  }
}
