/*
 * Wires AchievementsFragment's views and click handlers from a root view and undoes the wiring in
 * unbind. show_pop_up_icon is stored in mImageViewShowPopUp and routed to
 * showAwardsAndGoalsPopUpClick, while parent_container only gets a click route to
 * parenContainerClick. The two View fields keep the clicked views so unbind can detach their
 * listeners.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  private View view2131296691;

  private View view2131296618;

  @UiThread
  public AchievementsFragment_ViewBinding(final AchievementsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp' and method 'showAwardsAndGoalsPopUpClick'");
    target.mImageViewShowPopUp = Utils.castView(view, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp'", ImageView.class);
    view2131296691 = view;
    // The debouncing listener drops further clicks until it re-arms, so a quick double tap fires
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAwardsAndGoalsPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_container, "method 'parenContainerClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parenContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsFragment target = this.target;
    // Calling unbind a second time fails here, since the first call has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewShowPopUp = null;

    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
