/*
 * Binds the activity's toolbar into its mToolbar field when the binding is constructed, and nulls
 * that field on unbind. The binding holds the activity only so that unbind can reach it, and it
 * can unbind just once.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalWorkoutDetailActivity_ViewBinding implements Unbinder {
  private JournalWorkoutDetailActivity target;

  @UiThread
  public JournalWorkoutDetailActivity_ViewBinding(JournalWorkoutDetailActivity target) {
    // With no source given, views are looked up under the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JournalWorkoutDetailActivity_ViewBinding(JournalWorkoutDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with R.id.toolbar or that view is not a
    // Toolbar, and the quoted field name goes into the error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalWorkoutDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field is cleared, so a second unbind hits the check
    // above instead of running again.
    this.target = null;

    target.mToolbar = null;
  }
}
