/*
 * Looks up the row_title and row_value views in a row's layout and assigns them to the holder's
 * two TextView fields. The lookup fails if either view is missing or is not a TextView. unbind
 * nulls both fields and the target reference.
 */
package com.quamelia.coreapp.appmodules.home.records.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class RecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecordsAdapter.ViewHolder target;

  @UiThread
  public RecordsAdapter$ViewHolder_ViewBinding(RecordsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtViewTitle = Utils.findRequiredViewAsType(source, R.id.row_title, "field 'mTxtViewTitle'", TextView.class);
    target.mTxtViewValue = Utils.findRequiredViewAsType(source, R.id.row_value, "field 'mTxtViewValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtViewTitle = null;
    target.mTxtViewValue = null;
  }
}
