/*
 * Looks up the optional pop-up mesh in the given root view and assigns it to the fragment's field
 * when the binding is built. unbind nulls both that field and the stored fragment, so each binding
 * can be cleared only once.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

/**
 * The pop-up mesh is optional, so a layout without it leaves the field null.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mPopUpMesh = Utils.findOptionalViewAsType(source, R.id.pop_up_mesh, "field 'mPopUpMesh'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPopUpMesh = null;
  }
}
