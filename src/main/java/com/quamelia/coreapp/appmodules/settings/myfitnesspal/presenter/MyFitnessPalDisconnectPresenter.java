/*
 * Handles the MyFitnessPal disconnect screen. disconnectFromMfp marks the account as disconnected
 * and clears the sync-in-progress flag in shared preferences, then closes the screen the tablet or
 * smartphone way. setDisconnectMfpView must be called before the other methods, because they use
 * the view without a null check.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.DisconnectMyFitnessPalContract;

import javax.inject.Inject;

public class MyFitnessPalDisconnectPresenter extends BasePresenter
    implements DisconnectMyFitnessPalContract.Presenter {
  private DisconnectMyFitnessPalContract.View mDisconnectMfpView;

  @Inject
  public MyFitnessPalDisconnectPresenter(Context context) {
    super(context);
  }

  public void setDisconnectMfpView(DisconnectMyFitnessPalContract.View disconnectMfpView) {
    mDisconnectMfpView = disconnectMfpView;
  }

  @Override
  public void checkScreenBackgroundColor() {
    if (mIsTablet) {
      mDisconnectMfpView
          .changeScreenBackground(R.color.settings_activity_right_content_background_color);
    }
  }

  @Override
  public void disconnectFromMfp() {
    executeDisconnection();
    closeDisconnectionView();
  }

  /**
   * Clearing IS_MFP_SYNC_IN_PROGRESS lets startSyncingDataWithMfp in the connect presenter run
   * again after a reconnect; the stored tokens are left in place. apply writes asynchronously, so
   * the view can close before the write reaches disk.
   */
  private void executeDisconnection() {
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putBoolean("MY_FITNESS_PAL_CONNECTED", false);
    editor.putBoolean("IS_MFP_SYNC_IN_PROGRESS", false);
    editor.apply();
  }

  private void closeDisconnectionView() {
    if (mIsTablet) {
      mDisconnectMfpView.closeTabletView();
    } else {
      mDisconnectMfpView.closeSmartphoneView();
    }
  }
}
