/*
 * Wires StillCantSyncFragment to its layout. The constructor looks up the sync card, progress bar,
 * label, close icon and email card in the given view and stores the typed widgets in the
 * fragment's fields. It also attaches debouncing click listeners that call the fragment's click
 * methods. unbind reverses all of this and may only run once.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class StillCantSyncFragment_ViewBinding implements Unbinder {
  private StillCantSyncFragment target;

  /**
   * The three view fields keep the clicked views so that unbind can remove their listeners.
   */
  private View view2131296375;

  private View view2131296437;

  private View view2131296727;

  @UiThread
  public StillCantSyncFragment_ViewBinding(final StillCantSyncFragment target, View source) {
    this.target = target;

    View view;
    // The sync card is both a bound field and a click target, so one lookup serves both. A missing
    // required view makes the lookup throw, with the quoted description in the message.
    view =
        Utils.findRequiredView(
            source, R.id.sync_now_card_button, "field 'mCardBtnSyncNow' and method 'syncNowClick'");
    target.mCardBtnSyncNow = Utils.castView(view, R.id.sync_now_card_button, "field 'mCardBtnSyncNow'", CardView.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncNowClick();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.help_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTxtViewSyncNow = Utils.findRequiredViewAsType(source, R.id.sync_now_text_view, "field 'mTxtViewSyncNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeIconCLick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIconCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_card, "method 'emailButtonClick'");
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StillCantSyncFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardBtnSyncNow = null;
    target.mProgressBar = null;
    target.mTxtViewSyncNow = null;

    // The listeners are removed so the views no longer hold references back to the fragment.
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
