package com.quamelia.coreapp.appmodules.journal.journalgraphs.week;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Callbacks the week presenter calls on its view to show the timeline, the graph list or the empty
 * state.
 */
public interface JournalWeekContract {

    interface View
    {
        /**
         * The parameter order differs from the month view's renderTimeLine, which takes the
         * restore position before the count.
         */
        void renderTimeLine(DateTime firstDay, int pageCount, int restorePosition);

        void renderGraphsList(List<GraphRowItem> graphsList);

        void showEmptyLayout();
    }
}
