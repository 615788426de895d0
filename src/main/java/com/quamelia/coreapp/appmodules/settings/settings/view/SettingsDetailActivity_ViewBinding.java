/*
 * Binds the toolbar and its title view into a SettingsDetailActivity, using the window's decor
 * view as the search root when no view is given; unbind clears both fields.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class SettingsDetailActivity_ViewBinding implements Unbinder {
  private SettingsDetailActivity target;

  @UiThread
  public SettingsDetailActivity_ViewBinding(SettingsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsDetailActivity_ViewBinding(SettingsDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsDetailActivity target = this.target;
    // A second unbind call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtViewToolbarTitle = null;
  }
}
