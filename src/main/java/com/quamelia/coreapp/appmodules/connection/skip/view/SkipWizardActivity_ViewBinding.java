/*
 * ButterKnife binding for SkipWizardActivity. The constructor looks up five views by id and
 * assigns them to the activity's fields, and unbind clears them once.
 */
package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SkipWizardActivity_ViewBinding implements Unbinder {
  private SkipWizardActivity target;

  @UiThread
  public SkipWizardActivity_ViewBinding(SkipWizardActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipWizardActivity_ViewBinding(SkipWizardActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view has
    // another type.
    target.mTxtViewAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_text_view, "field 'mTxtViewAddDemoData'", TextView.class);
    target.mProgressBarAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_progress_bar, "field 'mProgressBarAddDemoData'", ProgressBar.class);
    target.mCardBtnContinue = Utils.findRequiredViewAsType(source, R.id.continue_card_button, "field 'mCardBtnContinue'", CardView.class);
    target.mTxtViewCancel = Utils.findRequiredViewAsType(source, R.id.cancel_text_view, "field 'mTxtViewCancel'", TextView.class);
    target.mCardBtnAddDemoData = Utils.findRequiredViewAsType(source, R.id.add_demo_data_card_button, "field 'mCardBtnAddDemoData'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipWizardActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtViewAddDemoData = null;
    target.mProgressBarAddDemoData = null;
    target.mCardBtnContinue = null;
    target.mTxtViewCancel = null;
    target.mCardBtnAddDemoData = null;
  }
}
