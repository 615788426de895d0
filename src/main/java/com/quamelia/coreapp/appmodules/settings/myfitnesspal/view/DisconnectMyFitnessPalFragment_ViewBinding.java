/*
 * Connects the fragment to its layout. The constructor finds the container and the disconnect
 * button in the given root view, stores the container on the fragment and routes debounced button
 * clicks to disconnectMyFitnessPalClick. unbind reverses both steps.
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

public class DisconnectMyFitnessPalFragment_ViewBinding implements Unbinder {
  private DisconnectMyFitnessPalFragment target;

  private View view2131296427;

  @UiThread
  public DisconnectMyFitnessPalFragment_ViewBinding(final DisconnectMyFitnessPalFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or has the wrong type.
    target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.my_fitness_pal_container, "field 'mContainerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.disconnect_mfp_card_view_button, "method 'disconnectMyFitnessPalClick'");
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.disconnectMyFitnessPalClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectMyFitnessPalFragment target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLayout = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
  }
}
