/*
 * ButterKnife binding for StillCantConnectFragment. The constructor looks up the connect, close
 * and email views in the inflated layout and stores the connect card in the fragment. It then
 * attaches debounced click listeners that call the fragment's handlers. unbind reverses this once,
 * clearing the field and the listeners so the views no longer reach the fragment.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class StillCantConnectFragment_ViewBinding implements Unbinder {
  private StillCantConnectFragment target;

  private View connectNowView;

  private View closeIconView;

  private View emailCardView;

  @UiThread
  public StillCantConnectFragment_ViewBinding(final StillCantConnectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.connect_now_card,
        "field 'mCardViewConnectNow' and method 'connectNowClick'");
    target.mCardViewConnectNow = Utils.castView(view, R.id.connect_now_card, "field 'mCardViewConnectNow'", CardView.class);
    connectNowView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a posted
    // runnable, so a double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connectNowClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeIconCLick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeIconCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_card, "method 'emailButtonClick'");
    emailCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.emailButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StillCantConnectFragment target = this.target;
    // A second unbind throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardViewConnectNow = null;

    connectNowView.setOnClickListener(null);
    connectNowView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    emailCardView.setOnClickListener(null);
    emailCardView = null;
  }
}
