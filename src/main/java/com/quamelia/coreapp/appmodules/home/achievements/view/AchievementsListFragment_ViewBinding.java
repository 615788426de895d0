/*
 * Looks up the RecyclerView and the empty-state TextView of an AchievementsListFragment and clears
 * them in unbind. No click listeners are involved.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AchievementsListFragment_ViewBinding implements Unbinder {
  private AchievementsListFragment target;

  @UiThread
  public AchievementsListFragment_ViewBinding(AchievementsListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the named class, so the layout must
    // contain both ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.achievements_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyStateTextView = Utils.findRequiredViewAsType(source, R.id.empty_state_text_view, "field 'mEmptyStateTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsListFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyStateTextView = null;
  }
}
