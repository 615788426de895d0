/*
 * Wires the fragment's views for ButterKnife. The constructor finds the container layout and the
 * connect button in the inflated root, stores the layout in the fragment and routes button clicks
 * to connectMfpClick through a debouncing listener. unbind reverses this and may run only once,
 * since a second call finds target null and throws.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectMyFitnessPalFragment_ViewBinding implements Unbinder {
  private ConnectMyFitnessPalFragment target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131296381;

  @UiThread
  public ConnectMyFitnessPalFragment_ViewBinding(final ConnectMyFitnessPalFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field in the message.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.my_fitness_pal_container, "field 'mContainerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.connect_mfp_card_view_button, "method 'connectMfpClick'");
    view2131296381 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // start authorization twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectMfpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectMyFitnessPalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;

    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
