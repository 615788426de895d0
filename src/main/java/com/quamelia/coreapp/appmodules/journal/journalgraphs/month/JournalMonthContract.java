/*
 * Declares what the month graphs view must render: a list of graph rows, or a month timeline given
 * its start date with current and last positions, or an empty layout.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import java.util.List;

import org.joda.time.DateTime;

public interface JournalMonthContract {

    interface View {

        void renderGraphsList(List<GraphRowItem> graphResult);

        void renderTimeLine(DateTime monthDateStart, int monthTimeLinePosition, int lastMonthTimeLinePosition);

        void showEmptyLayout();
    }
}
