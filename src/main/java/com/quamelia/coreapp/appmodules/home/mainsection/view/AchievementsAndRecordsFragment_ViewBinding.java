/*
 * Connects AchievementsAndRecordsFragment to its inflated layout. The constructor looks up the
 * view pager, the tab layout and the close icon in source, and fails with the given description if
 * one is missing or has the wrong type. Clicks on the close icon are routed to icCloseClick.
 * unbind reverses all of this.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class AchievementsAndRecordsFragment_ViewBinding implements Unbinder {
  private AchievementsAndRecordsFragment target;

  private View icCloseView;

  @UiThread
  public AchievementsAndRecordsFragment_ViewBinding(final AchievementsAndRecordsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'icCloseClick'");
    icCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap calls icCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.icCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsAndRecordsFragment target = this.target;
    // A second call to unbind throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // Removing the listener drops its reference to the fragment.
    icCloseView.setOnClickListener(null);
    icCloseView = null;
  }
}
