/*
 * Connects HelpFragment's five row fields to views in its inflated layout, routes each row's
 * clicks to itemClick, and later undoes both. The constructor looks up each id, casts the view to
 * LinearLayout and stores it both on the fragment and in a private field here, then attaches a
 * debouncing click listener. unbind may run only once: it nulls the fragment fields, removes each
 * listener through the kept view, and a second call throws IllegalStateException.
 */
package com.quamelia.coreapp.appmodules.help.helplist.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private HelpFragment target;

  /**
   * These five fields keep the clicked views so that unbind can still detach their listeners after
   * the fragment's own fields have been nulled.
   */
  private View view2131296348;

  private View view2131296349;

  private View view2131296351;

  private View view2131296352;

  private View view2131296471;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view is
    // not a LinearLayout. The message text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cant_connect_m5_layout, "field 'mCantConnectM5Layout' and method 'itemClick'");
    target.mCantConnectM5Layout = Utils.castView(view, R.id.cant_connect_m5_layout, "field 'mCantConnectM5Layout'", LinearLayout.class);
    view2131296348 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // being handled, so a quick double tap reaches itemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_connect_m7_layout, "field 'mCantConnectM7Layout' and method 'itemClick'");
    target.mCantConnectM7Layout = Utils.castView(view, R.id.cant_connect_m7_layout, "field 'mCantConnectM7Layout'", LinearLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_sync_m5_layout, "field 'mCantSyncM5Layout' and method 'itemClick'");
    target.mCantSyncM5Layout = Utils.castView(view, R.id.cant_sync_m5_layout, "field 'mCantSyncM5Layout'", LinearLayout.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cant_sync_m7_layout, "field 'mCantSYNCM7Layout' and method 'itemClick'");
    target.mCantSYNCM7Layout = Utils.castView(view, R.id.cant_sync_m7_layout, "field 'mCantSYNCM7Layout'", LinearLayout.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feel_better_layout, "field 'mFeelBetterLayout' and method 'itemClick'");
    target.mFeelBetterLayout = Utils.castView(view, R.id.feel_better_layout, "field 'mFeelBetterLayout'", LinearLayout.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.itemClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second call finds target already null and fails here rather than dereferencing the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCantConnectM5Layout = null;
    target.mCantConnectM7Layout = null;
    target.mCantSyncM5Layout = null;
    target.mCantSYNCM7Layout = null;
    target.mFeelBetterLayout = null;

    // The listener is removed through the kept view reference, because the matching fragment field
    // was nulled above.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
