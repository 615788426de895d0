package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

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

/**
 * Binds the fragment's three layout views by id and routes clicks on the config icon to
 * icConfigClick. Each required lookup fails when the id is missing or the view has the wrong type.
 * unbind clears the fields and the click listener, and a second call throws.
 */
public class JournalMonthFragment_ViewBinding implements Unbinder {
  private JournalMonthFragment target;

  /**
   * Holds the config icon so unbind can detach its listener; the fragment keeps no field for that
   * view.
   */
  private View view2131296505;

  @UiThread
  public JournalMonthFragment_ViewBinding(final JournalMonthFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mGraphsRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphs_recycler_view, "field 'mGraphsRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_config, "method 'icConfigClick'");
    view2131296505 = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps do not
    // open the config screen twice.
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
    JournalMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail with the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.mViewPager = null;
    target.mGraphsRecyclerView = null;
    target.mEmptyLayout = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
