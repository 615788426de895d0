/*
 * Binds AboutFragment's container, WebView and title text view from a given root view and clears
 * them in unbind. A second unbind throws IllegalStateException, and a missing or mistyped view
 * makes the constructor throw.
 */
package com.quamelia.coreapp.appmodules.settings.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mContainer'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mTxtViewTitle = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTxtViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
    target.mTxtViewTitle = null;
  }
}
