/*
 * Wires an AwardsTypesViewHolder's three view fields to their views in the inflated row and clears
 * them again on unbind. The constructor must run before the holder touches those fields, and
 * unbind may run only once.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AwardTypesAdapter$AwardsTypesViewHolder_ViewBinding implements Unbinder {
  private AwardTypesAdapter.AwardsTypesViewHolder target;

  @UiThread
  public AwardTypesAdapter$AwardsTypesViewHolder_ViewBinding(
      AwardTypesAdapter.AwardsTypesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is not of
    // the given class, so the layout and these ids must stay in step.
    target.imageViewCircleContainer = Utils.findRequiredViewAsType(source, R.id.circle_container, "field 'imageViewCircleContainer'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.name, "field 'textViewName'", TextView.class);
    target.textViewDateAndValue = Utils.findRequiredViewAsType(source, R.id.last_award_date_and_value, "field 'textViewDateAndValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardTypesAdapter.AwardsTypesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCircleContainer = null;
    target.textViewName = null;
    target.textViewDateAndValue = null;
  }
}
