/*
 * Fills the adapter row holder's date, title and image fields from a row view, and clears them
 * again on unbind. Each lookup throws if the id is missing or the view has the wrong type. unbind
 * may run only once, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.quamelia.coreapp.appmodules.home.achievements.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AchievementsAwardGoalsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementsAwardGoalsAdapter.ViewHolder target;

  @UiThread
  public AchievementsAwardGoalsAdapter$ViewHolder_ViewBinding(AchievementsAwardGoalsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The adapter inflates one of two row layouts, and either one reaches these lookups, so each
    // layout must define txt_date, title and image.
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTxtTitle'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsAwardGoalsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDate = null;
    target.mTxtTitle = null;
    target.mImage = null;
  }
}
