/*
 * Binds the pop-up icon to its field and attaches click listeners to the icon and the parent
 * container, each calling one of the fragment's click handlers. unbind clears the field and
 * detaches both listeners. The two view fields keep the listener-carrying views so unbind can
 * still reach them after the target reference is dropped.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class RecordsFragment_ViewBinding implements Unbinder {
  private RecordsFragment target;

  /**
   * The show_pop_up_icon view, kept so unbind can remove its listener.
   */
  private View view2131296691;

  /**
   * The parent_container view, kept for the same reason.
   */
  private View view2131296618;

  @UiThread
  public RecordsFragment_ViewBinding(final RecordsFragment target, View source) {
    this.target = target;

    View view;
    // The icon is both a field and a click source, so one lookup serves both, and castView then
    // checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp' and method 'showAwardsAndGoalsPopUpClick'");
    target.mImageViewShowPopUp = Utils.castView(view, R.id.show_pop_up_icon, "field 'mImageViewShowPopUp'", ImageView.class);
    view2131296691 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens or closes
    // the pop-up only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAwardsAndGoalsPopUpClick();
      }
    });
    // This view is only a click target with no field, so it is not cast.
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
    RecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewShowPopUp = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
  }
}
