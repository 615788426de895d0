/*
 * Binds the views in the clear-workout layout to the fragment's fields and routes taps on the
 * clear-all card to clearAllClick. unbind reverses this. It nulls the fields and detaches the
 * listener, and after it has run once the binding cannot be used again.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ClearWorkoutDataFragment_ViewBinding implements Unbinder {
  private ClearWorkoutDataFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener without looking it up again.
   */
  private View view2131296366;

  @UiThread
  public ClearWorkoutDataFragment_ViewBinding(final ClearWorkoutDataFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing from the layout or has the wrong type.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.clear_workout_container, "field 'mContainerLayout'", RelativeLayout.class);
    target.mProgressBarClearWorkout = Utils.findRequiredViewAsType(source, R.id.clear_workout_progress_bar, "field 'mProgressBarClearWorkout'", ProgressBar.class);
    // The card is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.clear_all_card_button, "field 'mCardButtonClearAll' and method 'clearAllClick'");
    target.mCardButtonClearAll = Utils.castView(view, R.id.clear_all_card_button, "field 'mCardButtonClearAll'", CardView.class);
    view2131296366 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession. This stops one
    // burst of taps from starting the clear flow more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clearAllClick();
      }
    });
    target.mTxtViewClearAll = Utils.findRequiredViewAsType(source, R.id.clear_all_text_view, "field 'mTxtViewClearAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearWorkoutDataFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mProgressBarClearWorkout = null;
    target.mCardButtonClearAll = null;
    target.mTxtViewClearAll = null;

    // Detaches the listener so the view no longer holds a reference to the fragment.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
