/*
 * ButterKnife binding for ConnectionWizardActivity. The constructor looks up each @BindView id
 * under a root view and assigns the typed view to the matching activity field; unbind clears them
 * all again. Six views are required and make binding fail when absent, while the help card is
 * optional and may be left null.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class ConnectionWizardActivity_ViewBinding implements Unbinder {
  private ConnectionWizardActivity target;

  @UiThread
  public ConnectionWizardActivity_ViewBinding(ConnectionWizardActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionWizardActivity_ViewBinding(ConnectionWizardActivity target, View source) {
    this.target = target;

    target.mConnectNowTextView = Utils.findRequiredViewAsType(source, R.id.connect_now_text_view, "field 'mConnectNowTextView'", TextView.class);
    target.mConnectNowProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_connect_now, "field 'mConnectNowProgressBar'", ProgressBar.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.parent_view_connection_activity, "field 'mMainView'", RelativeLayout.class);
    target.mConnectionCard = Utils.findRequiredViewAsType(source, R.id.connection_card, "field 'mConnectionCard'", CardView.class);
    target.mTxtViewSkip = Utils.findRequiredViewAsType(source, R.id.cwa_skip_text_view, "field 'mTxtViewSkip'", TextView.class);
    target.mTxtViewMain = Utils.findRequiredViewAsType(source, R.id.main_text_view, "field 'mTxtViewMain'", TextView.class);
    // The optional lookup returns null when the id is missing from the layout, which is why
    // mCardViewHelp is @Nullable and checked before use.
    target.mCardViewHelp = Utils.findOptionalViewAsType(source, R.id.connection_help_card, "field 'mCardViewHelp'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionWizardActivity target = this.target;
    // A second unbind throws instead of clearing again; target is nulled before the fields so this
    // binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectNowTextView = null;
    target.mConnectNowProgressBar = null;
    target.mMainView = null;
    target.mConnectionCard = null;
    target.mTxtViewSkip = null;
    target.mTxtViewMain = null;
    target.mCardViewHelp = null;
  }
}
