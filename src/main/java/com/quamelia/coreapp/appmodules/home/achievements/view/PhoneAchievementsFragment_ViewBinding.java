/*
 * Connects PhoneAchievementsFragment's card views and clicks from a root view and releases them in
 * unbind. Four text and image views are looked up with type checks. open_pop_up_img is stored in
 * mOpenIcon and given a click route, while parent_container only gets a click route, and both
 * routes go to openPopUpClick. The two View fields keep those clicked views so unbind can remove
 * their listeners, after which every bound field on the fragment is null.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class PhoneAchievementsFragment_ViewBinding implements Unbinder {
  private PhoneAchievementsFragment target;

  private View view2131296606;

  private View view2131296618;

  @UiThread
  public PhoneAchievementsFragment_ViewBinding(final PhoneAchievementsFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class, so the layout
    // must contain all of them.
    target.mTxtAchievementDate = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'mTxtAchievementDate'", TextView.class);
    target.mTxtAchievementDescription = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'mTxtAchievementDescription'", TextView.class);
    target.mTxtThirdCardNoData = Utils.findRequiredViewAsType(source, R.id.third_card_no_data_txt, "field 'mTxtThirdCardNoData'", TextView.class);
    target.mImgAchievementIcon = Utils.findRequiredViewAsType(source, R.id.award_achievement_icon, "field 'mImgAchievementIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_pop_up_img, "field 'mOpenIcon' and method 'openPopUpClick'");
    target.mOpenIcon = Utils.castView(view, R.id.open_pop_up_img, "field 'mOpenIcon'", ImageView.class);
    view2131296606 = view;
    // The debouncing listener drops further clicks until it re-arms, so a quick double tap opens
    // the pop-up at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_container, "method 'openPopUpClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPopUpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAchievementsFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAchievementDate = null;
    target.mTxtAchievementDescription = null;
    target.mTxtThirdCardNoData = null;
    target.mImgAchievementIcon = null;
    target.mOpenIcon = null;

    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
