/*
 * Builds the help screen's objects for Dagger: the activity, a list presenter, a detail presenter,
 * a tablet presenter made from those two, a controller that ties them to the activity, and the
 * permission helpers. Values given to the constructor are kept in fields and copied into what each
 * method builds. Dagger passes the results of one method into another, so the tablet presenter,
 * the controller and the contract binding all receive the same list and detail presenters when the
 * component uses ActivityScope.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.util.ActivityUtils;

import dagger.Provides;

@dagger.Module
public class HelpModule
{
  /**
   * Exposed through provideFragmentActivity; the controller's FragmentActivity parameter is filled
   * from the graph, not read from this field.
   */
  private final FragmentActivity mHelpActivity;
  /**
   * Given to both presenters and to the controller, while the page position goes only to the
   * detail presenter and the controller.
   */
  private final int mHelpCode;
  private final int mCurrentPagePosition;
  /**
   * These two are not final and are read only by the permission providers: the callback by
   * providePermissionPresenter, the activity by providePermissionAction.
   */
  private PermissionCallbacks mPermissionCallback;
  private AppCompatActivity mAppCompatActivity;

  public HelpModule(FragmentActivity helpActivity, PermissionCallbacks permissionCallback,
                    AppCompatActivity appCompatActivity, int helpCode, int currentPagePosition)
  {
    mHelpActivity = helpActivity;
    mAppCompatActivity = appCompatActivity;
    mPermissionCallback = permissionCallback;
    mHelpCode = helpCode;
    mCurrentPagePosition = currentPagePosition;
  }

  @Provides
  @ActivityScope
  FragmentActivity provideFragmentActivity()
  {
    return mHelpActivity;
  }

  @Provides
  @ActivityScope
  HelpDetailPresenter provideHelpDetailPresenter()
  {
    return new HelpDetailPresenter(mHelpCode, mCurrentPagePosition);
  }

  @Provides
  @ActivityScope
  HelpPresenter provideHelpPresenter()
  {
    return new HelpPresenter(mHelpCode);
  }

  @Provides
  @ActivityScope
  HelpTabletPresenter provideTabletHelpPresenter(HelpDetailPresenter helpDetailPresenter, HelpPresenter helpPresenter)
  {
    return new HelpTabletPresenter(helpDetailPresenter, helpPresenter);
  }

  @Provides
  @ActivityScope
  HelpMvpController
  provideHelpMvpController(HelpDetailPresenter helpDetailPresenter, HelpPresenter helpPresenter,
                           HelpTabletPresenter tabletHelpPresenter, @NonNull FragmentActivity helpActivity)
  {
    // initHelpView runs before the controller is returned, so whatever receives it gets a
    // controller that is already set up.
    HelpMvpController helpController = new HelpMvpController(helpActivity, mHelpCode, mCurrentPagePosition, helpPresenter, helpDetailPresenter, tabletHelpPresenter);
    helpController.initHelpView();
    return helpController;
  }

  @ActivityScope
  @Provides
  HelpDetailContract.Presenter
  provideContractHelpDetailPresenter(Context context, HelpDetailPresenter helpDetailPresenter, HelpTabletPresenter tabletHelpPresenter)
  {
    // Both presenters are built before this runs. On a tablet the composite presenter answers the
    // contract, and it wraps the same detail presenter; otherwise the detail presenter is bound
    // directly.
    return ActivityUtils.isTablet(context) ? tabletHelpPresenter : helpDetailPresenter;
  }

  @ActivityScope
  @Provides
  PermissionAction providePermissionAction()
  {
    return new SupportPermissionActionImpl(mAppCompatActivity);
  }

  @ActivityScope
  @Provides
  PermissionPresenter providePermissionPresenter(PermissionAction permissionAction)
  {
    return new PermissionPresenter(permissionAction, mPermissionCallback);
  }
}
