/*
 * Handles main-screen menu actions for the activity. It builds a share dialog at construction and
 * routes each menu id to the activity, the permission presenter or the main presenter. Picking an
 * app in the dialog builds a share intent, adjusts its message for that app and hides the dialog.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.example.sharelibrary.OnSelectPackageListener;
import com.example.sharelibrary.ShareDialogComponent;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.ShareUtil;

import java.lang.ref.WeakReference;

public class MainMenuInteractor {

	private ShareDialogComponent mShareDialogComponent;

	private WeakReference<MainActivity> mMainActivityReference;
	/**
	 * A strong reference is taken from the WeakReference at construction, and all activity calls
	 * go through this field.
	 */
	private MainActivity mMainActivity;
	private PermissionPresenter mPermissionPresenter;

	public MainMenuInteractor(MainActivity mainActivity, PermissionPresenter permissionPresenter) {
		mMainActivityReference = new WeakReference<>(mainActivity);
		mMainActivity = mMainActivityReference.get();
		mPermissionPresenter = permissionPresenter;
		initShareDialogComponent();
	}

	private void initShareDialogComponent() {
		mShareDialogComponent = new ShareDialogComponent(mMainActivity);
		mShareDialogComponent.setOnPackageSelectListener(new OnSelectPackageListener() {
			@Override
			public void onPackageSelect(String applicationPackage, ResolveInfo info) {
				Intent shareIntent = ShareUtil.buildShareIntent(mMainActivity, applicationPackage, info);
				// The activity is passed both as context and as host, with R.id.content as the
				// target view id.
				ShareUtil.updateShareMessageAccordingWithAppSelected(mMainActivity, shareIntent, mMainActivity, R.id.content);
				mShareDialogComponent.hide();
			}
		});
	}

	/**
	 * Ids not listed are ignored. Journal actions go to the presenter, the rest to the activity or
	 * the permission flow.
	 */
	public void executeMenuTransition(int menuItemId, MainPresenter mMainPresenter) {
		switch (menuItemId) {
			case R.id.action_bluetooth:
				mMainActivity.goToConnectedEquipmentSection();
				break;
			case R.id.action_awards_types:
				mMainActivity.goToAwardTypesActivity();
				break;
			case R.id.action_share:
				// Sharing only requests storage permission with the activity as callback. The
				// dialog appears later through showShareComponent.
				mPermissionPresenter.setPermissionCallbacks(mMainActivity);
				mPermissionPresenter.requestWriteExternalStorangePermission();
				break;

			case R.id.journal_action_graph_config:
				mMainPresenter.showJournalGraphConfig();
				break;
			case R.id.journal_action_graph:
				mMainPresenter.showJournalGraph();
				break;

			case R.id.journal_action_calendar:
				mMainPresenter.showJournalCalendar();
				break;
		}
	}

	public void showShareComponent() {
		mShareDialogComponent.show();
	}
}
