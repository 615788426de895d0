/*
 * Connects JournalWeekFragment's bound view fields and its config click handler to an inflated
 * layout, and undoes that in unbind. The constructor looks up each required view by id and type,
 * throwing if it is missing, and attaches a click listener to the config icon that calls
 * icConfigClick. unbind nulls the fragment's view fields and detaches the listener. It can run
 * only once per binding.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view;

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

public class JournalWeekFragment_ViewBinding implements Unbinder {
  private JournalWeekFragment target;

  /**
   * Kept so unbind can detach the click listener from the config view.
   */
  private View view2131296505;

  @UiThread
  public JournalWeekFragment_ViewBinding(final JournalWeekFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mGraphsRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphs_recycler_view, "field 'mGraphsRecyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_config, "method 'icConfigClick'");
    view2131296505 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // re-enable, so a quick double tap calls icConfigClick only once.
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
    JournalWeekFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mGraphsRecyclerView = null;
    target.mEmptyLayout = null;

    view2131296505.setOnClickListener(null);
    view2131296505 = null;
  }
}
