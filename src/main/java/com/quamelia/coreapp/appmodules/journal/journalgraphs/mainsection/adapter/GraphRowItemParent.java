/*
 * Pairs a long workout count with a list of chart rows. The list is stored and returned as given,
 * without copying.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import java.util.List;

public class GraphRowItemParent {

    private long workoutCount;

    private List<GraphRowItem> graphRowItems;

    public GraphRowItemParent(long workoutCount, List<GraphRowItem> graphRowItems) {
        this.workoutCount = workoutCount;
        this.graphRowItems = graphRowItems;
    }

    public long getWorkoutCount() {
        return workoutCount;
    }

    public void setWorkoutCount(long workoutCount) {
        this.workoutCount = workoutCount;
    }

    public List<GraphRowItem> getGraphRowItems() {
        return graphRowItems;
    }

    public void setGraphRowItems(List<GraphRowItem> graphRowItems) {
        this.graphRowItems = graphRowItems;
    }

}
