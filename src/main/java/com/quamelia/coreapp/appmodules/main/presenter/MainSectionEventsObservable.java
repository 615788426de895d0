/*
 * Broadcasts main-screen events: notifyChange records the event type and then wakes registered
 * updatables, which read it back through getNotificationType, so a later event overwrites the
 * earlier one.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import com.google.android.agera.BaseObservable;

public class MainSectionEventsObservable extends BaseObservable {

	private NotificationType mNotificationType;

	void notifyChange(NotificationType notificationType) {
		mNotificationType = notificationType;
		dispatchUpdate();
	}

	public NotificationType getNotificationType() {
		return mNotificationType;
	}

	public enum NotificationType {
		SYNC_ERROR,
		SYNC_SUCCESS,
		SYNC_START,
		CLICK_SNACK_BAR_AWARDS,
		CLICK_JOURNAL_GRAPH_MENU,
		CLICK_JOURNAL_GRAPHS_CONFIG_MENU,
		CLICK_JOURNAL_CALENDAR_MENU}
}
