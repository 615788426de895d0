/*
 * Binds an AwardTypesActivity's toolbar title, toolbar and recycler view to the views with
 * matching resource ids, and clears those fields again on unbind.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AwardTypesActivity_ViewBinding implements Unbinder {
  private AwardTypesActivity target;

  @UiThread
  public AwardTypesActivity_ViewBinding(AwardTypesActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardTypesActivity_ViewBinding(AwardTypesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.mTxtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_award_types, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardTypesActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
  }
}
