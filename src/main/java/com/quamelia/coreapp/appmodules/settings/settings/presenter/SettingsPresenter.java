/*
 * Drives the settings list: it checks whether Google Fit, MyFitnessPal and Under Armour are
 * connected, pushes the matching status to the view, shows the app version, sends a help email and
 * routes list taps. Google Fit state comes from the inherited mGoogleFitHelper and later from the
 * connection callbacks this class implements. MyFitnessPal state comes from a stored preference.
 * setSettingsView must be called before the methods that report to the view.
 */
package com.quamelia.coreapp.appmodules.settings.settings.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.appmodules.settings.settings.SettingsContract;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.util.SendEmailHelper;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

import javax.inject.Inject;

public class SettingsPresenter extends BasePresenter implements SettingsContract.Presenter,
  GoogleFitContract.GoogleFitConnectionListener {

  private static final boolean GOOGLE_FIT_CLICK_ENABLE = true;
  private static final boolean GOOGLE_FIT_CLICK_DISABLE = false;
  private static final String maxtrainer = "maxtrainer";

  private SettingsContract.View mSettingsView;
  private AuthenticationService mUnderArmourAuthenticationService;
  private Context mContext;

  /**
   * Google Fit taps are ignored until a connection check or callback enables them.
   */
  private boolean mGoogleFitClickEnable = GOOGLE_FIT_CLICK_DISABLE;
  private boolean mIsGoogleFitConnected = false;
  private boolean mIsMfpConnected = false;

  @Inject
  public SettingsPresenter(Context context) {
    super(context);
    mContext = context;
  }

  public void setSettingsView(SettingsContract.View settingsView) {
    mSettingsView = settingsView;
  }

  @Override
  public void checkIfShouldShowMyFitnessPal(View mfpView) {
    if (maxtrainer.equals("maxtrainer")) {
      mfpView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showAppVersion() {
    StringBuilder version = new StringBuilder();
    try {
      PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
      version.append(pInfo.versionName);
      // For versionName "2.1" and versionCode 15 the view receives "2.1 (15)"; if the package
      // lookup fails it receives an empty string.
      version.append(" (" + pInfo.versionCode + ")");
    } catch (PackageManager.NameNotFoundException e) {
      version.append("");
    }
    mSettingsView.showAppVersion(version.toString());
  }

  @Override
  public void selectItem(int position, android.view.View view,
                         SettingsFragment.SettingsListClickListener settingsListClickListener) {
    // Every tap clears the previous highlight first. Position 4 goes to the Google Fit handler and
    // 7 to the MyFitnessPal handler; other positions are only highlighted.
    mSettingsView.clearItemSelections();
    if (position == 4) {
      handleGoogleFitClick(view, settingsListClickListener);
    } else if (position == 7) {
      handleMyFitnessPalClick(view, settingsListClickListener);
    } else {
      showListItemSelected(view);
    }
  }

  private void handleMyFitnessPalClick(android.view.View view, SettingsFragment.SettingsListClickListener settingsListClickListener) {
    showListItemSelected(view);
    // Always forwarded, with mIsMfpConnected, which stays false until checkIfMyFitnessPalConnected
    // has read the preference.
    settingsListClickListener.onMyFitnessPalClick(mIsMfpConnected);
  }

  private void showListItemSelected(android.view.View view) {
    // mIsTablet is inherited; on phones nothing is highlighted.
    if (mIsTablet) {
      mSettingsView.showCurrentSelectedItem(view);
    }
  }

  private void handleGoogleFitClick(android.view.View view,
                                    SettingsFragment.SettingsListClickListener
                                      settingsListClickListener) {
    showListItemSelected(view);
    // Example: while a connection attempt started by checkIfGoogleFitConnected is pending, a tap
    // at position 4 only highlights; after onConnectionFailedListener it calls
    // onGoogleFitClick(false).
    if (mGoogleFitClickEnable) {
      settingsListClickListener.onGoogleFitClick(mIsGoogleFitConnected);
    }
  }

  @Override
  public void checkIfGoogleFitConnected() {
    // Registering before the check lets this presenter receive the helper's connection callbacks.
    mGoogleFitHelper.setOnUserFitnessServiceConnect(this);
    if (mGoogleFitHelper.isConnected()) {
      setGoogleFitConnectedValues();
    } else {
      setGoogleFitDisconnectedValues();
    }
  }

  @Override
  public void checkIfMyFitnessPalConnected() {
    // Defaults to false when the key was never stored.
    mIsMfpConnected = mPreferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false);

    if (mIsMfpConnected) {
      mSettingsView.showMfpConnectedStatus();
    } else {
      mSettingsView.showMfpNotConnectedStatus();
    }
  }

  @Override
  public void checkIfUnderArmourConnected() {
    // A new service replaces any earlier one on each call.
    mUnderArmourAuthenticationService = new AuthenticationService(mContext, "YOUR_UA_CLIENT_ID", "YOUR_UA_CLIENT_SECRET");

    if (mUnderArmourAuthenticationService.isConnectedToUnderArmour()) {
      mSettingsView.showUnderArmourConnectedStatus();
    } else {
      mSettingsView.showUnderArmourNotConnectedStatus();
    }
  }

  @Override
  public void sendHelpEmail() {
    // Takes the first stored current user and device info and passes both to the email helper.
    User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
    DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
    SendEmailHelper sendEmailHelper = new SendEmailHelper(user, mContext, deviceInfo);
    sendEmailHelper.sendEmail();
  }

  @Override
  public void onDisconnectionError() {
  }

  @Override
  public void onConnectionSuccessListener() {
    mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
    mIsGoogleFitConnected = true;
    mSettingsView.showGoogleFitConnectedStatus();
  }

  @Override
  public void onConnectionFailedListener(int errorCode, int errorResultCode) {
    // A failed connection still enables taps, so a later tap passes connected=false to
    // onGoogleFitClick.
    mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
    mIsGoogleFitConnected = false;
    mSettingsView.showGoogleFitNotConnectedStatus();
  }

  @Override
  public void onDisconnectedSuccess() {
    mGoogleFitClickEnable = GOOGLE_FIT_CLICK_ENABLE;
    mIsGoogleFitConnected = false;
    mSettingsView.showGoogleFitNotConnectedStatus();
  }

  private void setGoogleFitConnectedValues() {
    mIsGoogleFitConnected = true;
    setGoogleFitClickEnable(GOOGLE_FIT_CLICK_ENABLE);
    mSettingsView.showGoogleFitConnectedStatus();
  }

  private void setGoogleFitDisconnectedValues() {
    mIsGoogleFitConnected = false;
    setGoogleFitClickEnable(GOOGLE_FIT_CLICK_DISABLE);
    // Taps stay disabled until a connection callback or a later check enables them.
    mGoogleFitHelper.connectWithGoogleFit(null);
  }

  private void setGoogleFitClickEnable(boolean isEnabled) {
    mGoogleFitClickEnable = isEnabled;
  }
}
