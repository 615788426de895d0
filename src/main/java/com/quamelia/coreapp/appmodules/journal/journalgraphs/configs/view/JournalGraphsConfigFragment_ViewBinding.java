/*
 * Connects the fragment's RecyclerView field and the close button's click to the inflated layout.
 * unbind undoes both.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalGraphsConfigFragment_ViewBinding implements Unbinder {
  private JournalGraphsConfigFragment target;

  private View view2131296376;

  @UiThread
  public JournalGraphsConfigFragment_ViewBinding(final JournalGraphsConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_graphs, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeViewClick'");
    view2131296376 = view;
    // A DebouncingOnClickListener drops clicks that come in quick succession, so closeViewClick
    // isn't run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalGraphsConfigFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
