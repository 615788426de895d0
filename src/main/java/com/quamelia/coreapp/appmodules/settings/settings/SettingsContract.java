/*
 * Defines the two sides of the settings screen. The presenter handles list taps, connection
 * checks, the version lookup and the help email, while the view only displays the selection, the
 * app version and the connected or not connected status for Google Fit, MyFitnessPal and Under
 * Armour.
 */
package com.quamelia.coreapp.appmodules.settings.settings;

import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;

public interface SettingsContract {

  interface Presenter {
    void checkIfGoogleFitConnected();
    void checkIfMyFitnessPalConnected();
    void checkIfUnderArmourConnected();
    void selectItem(int position, android.view.View view, SettingsFragment.SettingsListClickListener settingsListClickListener);
    void showAppVersion();
    void checkIfShouldShowMyFitnessPal(android.view.View mfpView);
    void sendHelpEmail();
  }

  interface View {
    void clearItemSelections();
    void showCurrentSelectedItem(android.view.View view);
    void showAppVersion(String versionName);
    void showGoogleFitConnectedStatus();
    void showGoogleFitNotConnectedStatus();
    void showMfpConnectedStatus();
    void showMfpNotConnectedStatus();
    void showUnderArmourConnectedStatus();
    void showUnderArmourNotConnectedStatus();
  }
}
