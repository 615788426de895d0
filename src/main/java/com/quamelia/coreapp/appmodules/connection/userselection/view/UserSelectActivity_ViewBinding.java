/*
 * ButterKnife binding that finds the nine views used by UserSelectActivity by id and stores them
 * in its annotated fields. The constructor does every lookup at once, and unbind clears them. The
 * target reference doubles as a one-shot guard: it is nulled on unbind, so a second unbind fails
 * rather than silently running again.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class UserSelectActivity_ViewBinding implements Unbinder {
  private UserSelectActivity target;

  @UiThread
  public UserSelectActivity_ViewBinding(UserSelectActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectActivity_ViewBinding(UserSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout mismatch fails at bind time.
    target.mSelectUserNumberTextView = Utils.findRequiredViewAsType(source, R.id.connect_now_text_view, "field 'mSelectUserNumberTextView'", TextView.class);
    target.mTxtSkip = Utils.findRequiredViewAsType(source, R.id.cwa_skip_text_view, "field 'mTxtSkip'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_connect_now, "field 'mProgressBar'", ProgressBar.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.user_select_activity_main_layout, "field 'mMainView'", RelativeLayout.class);
    target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'mConfirmLayout'", CardView.class);
    target.mOptionOne = Utils.findRequiredViewAsType(source, R.id.option_one, "field 'mOptionOne'", CardView.class);
    target.mOptionTwo = Utils.findRequiredViewAsType(source, R.id.option_two, "field 'mOptionTwo'", CardView.class);
    target.mOptionThree = Utils.findRequiredViewAsType(source, R.id.option_three, "field 'mOptionThree'", CardView.class);
    target.mOptionFourth = Utils.findRequiredViewAsType(source, R.id.option_fourth, "field 'mOptionFourth'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mSelectUserNumberTextView = null;
    target.mTxtSkip = null;
    target.mProgressBar = null;
    target.mMainView = null;
    target.mConfirmLayout = null;
    target.mOptionOne = null;
    target.mOptionTwo = null;
    target.mOptionThree = null;
    target.mOptionFourth = null;
  }
}
