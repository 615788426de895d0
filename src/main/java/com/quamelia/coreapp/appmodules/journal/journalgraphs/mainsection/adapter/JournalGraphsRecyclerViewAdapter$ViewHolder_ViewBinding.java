/*
 * Looks up a chart row's title text, value text and LineChart in the inflated row view and sets
 * the holder's fields. unbind clears them.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.quamelia.coreapp.R;

public class JournalGraphsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JournalGraphsRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public JournalGraphsRecyclerViewAdapter$ViewHolder_ViewBinding(JournalGraphsRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the view or it has the wrong type.
    target.mGraphTitle = Utils.findRequiredViewAsType(source, R.id.text_view_graph_title, "field 'mGraphTitle'", TextView.class);
    target.mGraphValue = Utils.findRequiredViewAsType(source, R.id.text_view_graph_value, "field 'mGraphValue'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalGraphsRecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGraphTitle = null;
    target.mGraphValue = null;
    target.mChart = null;
  }
}
