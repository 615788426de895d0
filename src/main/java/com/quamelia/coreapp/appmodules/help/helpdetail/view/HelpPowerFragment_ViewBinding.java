/*
 * Connects a HelpPowerFragment to its inflated layout. The constructor looks up four display views
 * and three button views in the given root, stores the display views in the fragment's fields and
 * attaches click listeners that call the fragment's handlers. The button views are kept in fields
 * so that unbind can detach their listeners later. unbind also clears the fragment's view fields
 * and may be called only once.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HelpPowerFragment_ViewBinding implements Unbinder {
  private HelpPowerFragment target;

  private View view2131296375;

  private View view2131296596;

  private View view2131296320;

  @UiThread
  public HelpPowerFragment_ViewBinding(final HelpPowerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present in the layout with the expected type, and the
    // quoted text names the missing member in the error.
    target.mImageViewSection = Utils.findRequiredViewAsType(source, R.id.section_img, "field 'mImageViewSection'", ImageView.class);
    target.mImageViewConsole = Utils.findRequiredViewAsType(source, R.id.get_ready_img, "field 'mImageViewConsole'", ImageView.class);
    target.mTextViewSectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'mTextViewSectionTitle'", TextView.class);
    target.mTextViewSectionMessage = Utils.findRequiredViewAsType(source, R.id.section_message, "field 'mTextViewSectionMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_card, "method 'nextCardClick'");
    view2131296596 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a quick double tap does not call the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_card, "method 'backCardClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'closeIconCLick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIconCLick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPowerFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSection = null;
    target.mImageViewConsole = null;
    target.mTextViewSectionTitle = null;
    target.mTextViewSectionMessage = null;

    // Clearing the listeners stops the button views from holding the fragment after unbind.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
