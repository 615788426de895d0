/*
 * Callbacks a journal view implements so a presenter can switch between the calendar, graph and
 * graph-config panes and report a sync success.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection;

public interface JournalContract {
    interface View {
        void showJournalCalendarFragment();

        void showJournalGraphFragment();

        void showJournalGraphsConfigFragment();

        void closeGraphsConfig();

        boolean isGraphsConfigVisible();

        void notifySyncSuccess();
    }
}
