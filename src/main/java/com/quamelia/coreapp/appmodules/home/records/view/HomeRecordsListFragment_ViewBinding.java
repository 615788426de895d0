/*
 * Looks up the records RecyclerView in the inflated layout and stores it in the fragment's field.
 * unbind clears that field again. ButterKnife.bind in onCreateView creates this binding.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HomeRecordsListFragment_ViewBinding implements Unbinder {
  private HomeRecordsListFragment target;

  @UiThread
  public HomeRecordsListFragment_ViewBinding(HomeRecordsListFragment target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view is not a RecyclerView, naming the
    // field in its message.
    target.mRecyclerViewRecords = Utils.findRequiredViewAsType(source, R.id.records_fragment_list, "field 'mRecyclerViewRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecordsListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewRecords = null;
  }
}
