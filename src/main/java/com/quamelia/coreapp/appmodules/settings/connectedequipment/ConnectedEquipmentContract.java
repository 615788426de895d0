/*
 * Defines the two sides of the connected-equipment settings screen. Presenter is what the screen
 * calls to load, forget or style device information. View is what the presenter calls back to show
 * device details, sync messages, dialogs and button states.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenterInterface;
import com.quamelia.coreapp.domain.dto.DeviceInfo;

public interface ConnectedEquipmentContract {
	interface View {
		void changeScreenBackground(int color);
		void showSycProcessSnackBar(int messageId);
		/**
		 * If showAdvancedInfo is false, only the basic device details should be shown.
		 */
		void showDeviceInfo(DeviceInfo deviceInfo, boolean showAdvancedInfo);
		void showNotPairedEquipment();
		void showBadDatesDialog();
		void showSyncInProgressSnackBar(int msgId);
		void disableSyncNowButton();
		void changeClickButtonsStatus(boolean status);
		void showForgetDeviceProgressDialog();
		void showDeviceTitle();
		void hideForgetDeviceProgressDialog();
		void goToConnectionWizardSection();
	}

	interface Presenter extends BasePresenterInterface {
		void checkScreenBackgroundColor();
		void loadDeviceInfo();
		void forgetDeviceInfo();
		void checkIfShouldShowTitle();
	}
}
