/*
 * Binds the fragment's four view fields and its connect click handler to an inflated layout, and
 * clears them on unbind. The constructor looks up each id in source and fails at once, naming the
 * quoted field, if a required view is missing or has the wrong type. The card view is kept so
 * unbind can detach its click listener.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectGoogleFitFragment_ViewBinding implements Unbinder {
  private ConnectGoogleFitFragment target;

  private View connectCardButtonView;

  @UiThread
  public ConnectGoogleFitFragment_ViewBinding(final ConnectGoogleFitFragment target, View source) {
    this.target = target;

    View view;
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.google_fit_connect_layout, "field 'mContainerLayout'", RelativeLayout.class);
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.connect_card_button, "field 'mCardButtonConnect' and method 'connectClick'");
    target.mCardButtonConnect = Utils.castView(view, R.id.connect_card_button, "field 'mCardButtonConnect'", CardView.class);
    connectCardButtonView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to connectClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.connectClick();
      }
    });
    target.mProgressBarConnect = Utils.findRequiredViewAsType(source, R.id.google_fit_progress_bar, "field 'mProgressBarConnect'", ProgressBar.class);
    target.mTxtViewConnect = Utils.findRequiredViewAsType(source, R.id.connect_text_view, "field 'mTxtViewConnect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectGoogleFitFragment target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;
    target.mCardButtonConnect = null;
    target.mProgressBarConnect = null;
    target.mTxtViewConnect = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    connectCardButtonView.setOnClickListener(null);
    connectCardButtonView = null;

  }
}
