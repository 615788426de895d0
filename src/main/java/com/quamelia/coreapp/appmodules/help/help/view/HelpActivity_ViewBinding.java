/*
 * Binds HelpActivity's toolbar and title fields to views found by id and clears them again on
 * unbind. findRequiredViewAsType fails if either view is missing or has the wrong type, so the
 * content view must contain both ids.
 */
package com.quamelia.coreapp.appmodules.help.help.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Searches from the window's decor view, so it must run after setContentView, as
        // HelpActivity does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws. Clearing the fields
        // stops the activity from keeping its old views after unbinding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mToolbar = null;
        target.mTxtViewToolbarTitle = null;
    }
}
