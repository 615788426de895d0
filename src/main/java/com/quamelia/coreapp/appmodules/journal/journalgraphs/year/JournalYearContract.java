/*
 * Declares what the yearly journal view must support: an empty state, a list of graph rows, and a
 * year timeline set by its start date, current position and year count.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import java.util.List;

import org.joda.time.DateTime;

public interface JournalYearContract {

    interface View {

        void showEmptyLayout();

        void renderGraphsList(List<GraphRowItem> mGraphRowItems);

        void renderTimeLine(DateTime startDate, int currentYearPosition, int yearsCount);

    }

}
