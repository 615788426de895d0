/*
 * Binds the four annotated view fields of DataMigrationActivity by looking up each id under a root
 * view, and clears them again on unbind.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class DataMigrationActivity_ViewBinding implements Unbinder {
  private DataMigrationActivity target;

  @UiThread
  public DataMigrationActivity_ViewBinding(DataMigrationActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMigrationActivity_ViewBinding(DataMigrationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mProgressBarMigration = Utils.findRequiredViewAsType(source, R.id.migration_progressBar, "field 'mProgressBarMigration'", ProgressBar.class);
    target.mCardViewProceed = Utils.findRequiredViewAsType(source, R.id.proceed_card_view, "field 'mCardViewProceed'", CardView.class);
    target.mTxtViewProceed = Utils.findRequiredViewAsType(source, R.id.proceed_text_view, "field 'mTxtViewProceed'", TextView.class);
    target.mTxtViewMigrationDone = Utils.findRequiredViewAsType(source, R.id.done_message_text_view, "field 'mTxtViewMigrationDone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMigrationActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.mProgressBarMigration = null;
    target.mCardViewProceed = null;
    target.mTxtViewProceed = null;
    target.mTxtViewMigrationDone = null;
  }
}
