/*
 * Drives the MyFitnessPal connect screen. It checks whether the MyFitnessPal app is installed; if
 * not, it sends the user to its Play Store listing, and otherwise it starts SDK authorization from
 * the current activity. The fragment must call setConnectView and setCurrentActivity before any
 * other method, because the view and the weakly held activity are used without null checks.
 * Results reach handleMfpAuthorizationResult from the fragment's onActivityResult and are handed
 * to the SDK, which then calls the listener. On success the listener stores the tokens, sets
 * mMfpJustConnected and enqueues the sync service, while the MY_FITNESS_PAL_DOWNLOAD preference
 * remembers a pending install between visits.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.myfitnesspal.android.sdk.MfpAuthError;
import com.myfitnesspal.android.sdk.MfpAuthListener;
import com.myfitnesspal.android.sdk.MfpWebError;
import com.myfitnesspal.android.sdk.MyFitnessPal;
import com.myfitnesspal.android.sdk.ResponseType;
import com.myfitnesspal.android.sdk.Scope;
import com.myfitnesspal.shared.utils.Ln;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.ConnectMyFitnessPalContract;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class MyFitnessPalConnectPresenter extends BasePresenter
    implements ConnectMyFitnessPalContract.Presenter {

  /**
   * Set once credentials are saved and read on resume by checkIfMyFitnessPalConnected to close the
   * screen; setConnectView resets it so each newly attached view starts as not connected.
   */
  boolean mMfpJustConnected = false;

  private MyFitnessPal mMyFitnessPal;
  private Activity mCurrentActivity;
  private WeakReference<Activity> mActivityWeakReference;
  private ConnectMyFitnessPalContract.View mConnectView;

  /**
   * mMyFitnessPalAuthorizationListener implements all mfp SDK listener methods
   */
  final MfpAuthListener mMyFitnessPalAuthorizationListener = new MfpAuthListener() {
    @Override
    public void onComplete(Bundle values) {
      Ln.d("AUTH onComplete!");
      // The access_token, refresh_token and user_id keys are read from the SDK bundle and
      // committed first, because startSyncingDataWithMfp starts only when MY_FITNESS_PAL_CONNECTED
      // is already true.
      saveMyFitnessPalCredentials(values.getString("access_token"),
          values.getString("refresh_token"), values.getString("user_id"));

      startSyncingDataWithMfp();
    }

    @Override
    public void onMfpError(MfpAuthError error) {
      // All three failure callbacks, including a user cancel, show the same error dialog, so the
      // user sees no difference between an SDK error, a web error and backing out.
      mConnectView.showErrorConnectingMfpDialog();
    }

    @Override
    public void onError(MfpWebError error) {
      Ln.d("AUTH onError!");
      Ln.d(error);
      error.printStackTrace();
      mConnectView.showErrorConnectingMfpDialog();
    }

    @Override
    public void onCancel(Bundle values) {
      Ln.d("AUTH onCancel!");
      mConnectView.showErrorConnectingMfpDialog();
    }
  };

  @Inject
  public MyFitnessPalConnectPresenter(Context context) {
    super(context);
    mContext = context;
  }

  /**
   * Method for setting the Current activity in the Presenter
   */
  public void setCurrentActivity(Activity activity) {
    mCurrentActivity = activity;
    // The activity handed to the SDK's authorize call is read back from this weak reference in
    // connectWithMyFitnessPal.
    mActivityWeakReference = new WeakReference<>(mCurrentActivity);
  }

  /**
   * Sets the ConnectMyFitnessPalContract.View given by the fragment
   */
  public void setConnectView(ConnectMyFitnessPalContract.View view) {
    mMfpJustConnected = false;
    mConnectView = view;
  }

  @Override
  public void checkScreenBackgroundColor() {
    if (mIsTablet) {
      mConnectView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
    }
  }

  @Override
  public void checkMfpAppInstallationStatus() {
    // The flag is true after the user was sent to the Play Store; if the app is still missing on
    // return, the flag is cleared so the reminder is not shown again for an install that never
    // happened.
    if (mPreferences.getBoolean("MY_FITNESS_PAL_DOWNLOAD", false)) {
      if (isAppInstalled("com.myfitnesspal.android")) {
        mConnectView.showRememberToFinishConnectionDialog();
      } else {
        mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", false).commit();
      }
    }
  }

  @Override
  public void getMyFitnessPalAppFromGooglePlay() {
    try {
      // Committed before launching so that onResume, when the user comes back from the store, sees
      // the pending install.
      mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", true).commit();
      Uri goToMarketUri =
          Uri.parse("http://play.google.com/store/apps/details?id=com.myfitnesspal.android");
      Intent intent = new Intent(Intent.ACTION_VIEW, goToMarketUri);
      intent.setData(goToMarketUri);
      // NEW_TASK is required because the intent is started from mContext rather than from an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      mContext.startActivity(intent);
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void saveMfpInstallationAppSetting() {
    mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", false).commit();
  }

  @Override
  public void connectToMfp() {
    if (isAppInstalled("com.myfitnesspal.android")) {
      connectWithMyFitnessPal();
    } else {
      mConnectView.showGetMfpAppDialog();
    }
  }

  /**
   * Check if mfp app is installed in device
   */
  private boolean isAppInstalled(String packageName) {
    PackageManager myPackageManager = mContext.getPackageManager();
    Boolean isInstalled;
    try {
      // getInstallerPackageName throws IllegalArgumentException for a package that is not
      // installed, so reaching the next line means it exists; any exception at all is treated as
      // not installed.
      myPackageManager.getInstallerPackageName(packageName);
      isInstalled = Boolean.TRUE;
    } catch (Exception e) {
      isInstalled = Boolean.FALSE;
    }
    return isInstalled.booleanValue();
  }

  /**
   * Method that authenticates the user using MyFitnessPal API
   */
  private void connectWithMyFitnessPal() {
    // A new SDK instance is made per attempt; request code 2 must match the check in the
    // fragment's onActivityResult, and the token response type with the Diary scope is requested.
    mMyFitnessPal = new MyFitnessPal("YOUR_MFP_CLIENT_ID");
    mMyFitnessPal.authorize(mActivityWeakReference.get(), 2,
        Scope.Diary, ResponseType.Token, mMyFitnessPalAuthorizationListener);
  }

  @Override
  public void handleMfpAuthorizationResult(int requestCode, int resultCode, Intent data) {
    // The field is only set by connectWithMyFitnessPal, so a result arriving when no authorization
    // was started from this presenter shows the error dialog instead.
    if (mMyFitnessPal != null) {
      mMyFitnessPal.authorizeCallback(requestCode, resultCode, data);
    } else {
      mConnectView.showErrorConnectingMfpDialog();
    }
  }

  /**
   * Saves the credentials provided by MyFitnessPal SDK in Android Shared Preferences.
   */
  private void saveMyFitnessPalCredentials(String myFitnessPalToken, String myFitnessPalRefreshToken,
      String myFitnessPalUserId) {
    SharedPreferences.Editor editor = mPreferences.edit();
    editor.putBoolean("MY_FITNESS_PAL_CONNECTED", true);
    editor.putString("MY_FITNESS_PAL_TOKEN", myFitnessPalToken);
    editor.putString("MY_FITNESS_PAL_REFRESH_TOKEN", myFitnessPalRefreshToken);
    editor.putString("MY_FITNESS_USER_ID", myFitnessPalUserId);
    editor.commit();
    mMfpJustConnected = true;
  }

  /**
   * Method that starts a service that will sync workouts with MyFitnessPal
   */
  public void startSyncingDataWithMfp() {
    // Starts a sync only when connected and none is marked running; the flag is set with apply
    // here and cleared by the disconnect presenter, so while it stays true later calls start
    // nothing.
    if (mPreferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false) && !mPreferences
        .getBoolean("IS_MFP_SYNC_IN_PROGRESS", false)) {
      mPreferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", true).apply();
      startMFPSyncDataService();
    }
  }

  private void startMFPSyncDataService() {
    Intent syncMfpService = new Intent(mContext, FitAppsSyncDataService.class);
    syncMfpService.setAction("com.quamelia.coreapp.syncservices.action.SYNCMYFITNESSPAL");
    FitAppsSyncDataService.enqueueWork(mContext, syncMfpService);
  }

  @Override
  public void checkIfMyFitnessPalConnected() {
    // After onComplete sets the flag, the next onResume of the fragment closes the screen.
    if (mMfpJustConnected) {
      closeConnectionView();
    }
  }

  private void closeConnectionView() {
    // Tablets close the pane through the host activity's listener, while phones finish the
    // activity.
    if (mIsTablet) {
      mConnectView.closeConnectViewForTablets();
    } else {
      mConnectView.closeConnectViewForSmartphones();
    }
  }
}
