/*
 * Binds the fragment's pager, graphs list and empty layout to views found by id in the inflated
 * layout, and routes clicks on the config icon to icConfigClick; unbind reverses all of it.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalYearFragment_ViewBinding implements Unbinder {
  private JournalYearFragment target;

  /**
   * Keeps the config icon view so that unbind can detach its click listener.
   */
  private View view2131296505;

  @UiThread
  public JournalYearFragment_ViewBinding(final JournalYearFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or of another type, so a layout without
    // these ids fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mGraphsRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphs_recycler_view, "field 'mGraphsRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_config, "method 'icConfigClick'");
    view2131296505 = view;
    // The debouncing listener drops rapid repeat clicks before calling icConfigClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icConfigClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalYearFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mGraphsRecyclerView = null;
    target.mEmptyLayout = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
