/*
 * Connects the FeelBetterFragment layout's clickable views to the fragment's handlers and
 * disconnects them on unbind. close_icon and back_card are looked up with plain findViewById and
 * skipped when absent, matching the optional close handler, while email_card is required and
 * Utils.findRequiredView throws if it is missing. Every listener is a DebouncingOnClickListener,
 * which drops rapid repeat clicks, and the view fields are kept so unbind can detach them.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class FeelBetterFragment_ViewBinding implements Unbinder {
  private FeelBetterFragment target;

  /**
   * Holds the close_icon view, or null when the layout has none.
   */
  private View view2131296375;

  private View view2131296320;

  private View view2131296437;

  @UiThread
  public FeelBetterFragment_ViewBinding(final FeelBetterFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.close_icon);
    if (view != null) {
      view2131296375 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.closeIconCLick();
        }
      });
    }
    view = source.findViewById(R.id.back_card);
    if (view != null) {
      view2131296320 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.closeIconCLick();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.email_card, "method 'emailButtonClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.emailButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeelBetterFragment target = this.target;
    // A second unbind throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The optional views need null checks; the email view at the end does not, since binding would
    // have failed without it.
    if (view2131296375 != null) {
      view2131296375.setOnClickListener(null);
      view2131296375 = null;
    }
    if (view2131296320 != null) {
      view2131296320.setOnClickListener(null);
      view2131296320 = null;
    }
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
