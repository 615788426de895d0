/*
 * Relays main-section events to the journal view and keeps the shared initial-day value in step
 * with the base presenter's mInitialDay. The fragment calls setView and setJournalViewModel during
 * setup. After that, onStart and onStop register and unregister this presenter as an Updatable on
 * the MainSectionEventsObservable. The update callback reads the current notification type and
 * maps it to one view call.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.JournalContract;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalViewModel;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

public class JournalPresenter extends BasePresenter implements Updatable {
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private JournalContract.View mView;
    private JournalViewModel mJournalViewModel;
    /**
     * Guards against adding the presenter twice or removing it when it was never added.
     */
    private boolean mUpdatableIsAdded;

    public JournalPresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable) {
        super(context);
        mMainSectionEventsObservable = mainSectionEventsObservable;
    }

    public void setView(JournalContract.View journalView) {
        mView = journalView;
    }

    public void setJournalViewModel(JournalViewModel journalViewModel) {
        mJournalViewModel = journalViewModel;
        // Writes the current type at once, so the view model holds a value before the fragment
        // starts observing it.
        mJournalViewModel.initialDay.setValue(mInitialDay.getType());
    }

    public void onStart() {
        if (!mUpdatableIsAdded) {
            mMainSectionEventsObservable.addUpdatable(this);
            mUpdatableIsAdded = true;
        }
    }

    public void onStop() {
        if (mUpdatableIsAdded) {
            mMainSectionEventsObservable.removeUpdatable(this);
            mUpdatableIsAdded = false;
        }
    }

    @Override
    public void update() {
        // Types other than these four are ignored. mView must be set before the first event
        // arrives, or these calls fail on null.
        if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPH_MENU) {
            mView.showJournalGraphFragment();
        } else if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_CALENDAR_MENU) {
            mView.showJournalCalendarFragment();
        } else if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.CLICK_JOURNAL_GRAPHS_CONFIG_MENU) {
            mView.showJournalGraphsConfigFragment();
        } else if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
            mView.notifySyncSuccess();
        }
    }

    public void onResume() {
        // Refreshes only when the view model already holds a value that differs from the current
        // type. An unset value is left alone, and an unchanged one triggers no observers.
        if (mJournalViewModel != null && mJournalViewModel.initialDay.getValue() != null
                && mInitialDay.getType() != mJournalViewModel.initialDay.getValue()) {
            mJournalViewModel.initialDay.setValue(mInitialDay.getType());
        }
    }

    public void showJournalGraphsConfigFragment() {
        mView.showJournalGraphsConfigFragment();
    }

    public void closeGraphsConfig() {
        mView.closeGraphsConfig();
    }

    public boolean isChildPopUpOpen() {
        // Reports false when no view is attached.
        return (mView != null && mView.isGraphsConfigVisible());
    }
}
