/*
 * Holds one chart row: a title, an X-axis maximum, and two entry lists that callers fill directly.
 * Flags mark whether the value is an average, whether it is calorie related, whether it is enabled
 * and whether it is empty. compareTo sorts rows by position, lowest first.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.support.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class GraphRowItem implements Comparable<GraphRowItem> {
    private final String graphTitle;
    private final float mAxisMax;
    private final List<Entry> graphEntries;
    private final List<Entry> graphEmptyEntries;
    private final boolean isAvg;
    private int position;
    private boolean isEnable;
    private boolean isEmpty;
    private boolean mIsCalorieRelatedValue;

    public GraphRowItem(String graphTitle, float axisMax, boolean isAvg, boolean isCalorieRelatedValue) {
        this.graphTitle = graphTitle;
        this.mAxisMax = axisMax;
        this.isAvg = isAvg;
        this.graphEntries = new ArrayList<>();
        // A new row starts empty, disabled and at position 0 until a caller changes that.
        this.isEmpty = true;
        this.graphEmptyEntries = new ArrayList<>();
        this.mIsCalorieRelatedValue = isCalorieRelatedValue;
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public List<Entry> getGraphEntries() {
        // Returns the list itself, not a copy, so callers add entries straight into this row.
        return graphEntries;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public boolean isAvg() {
        return isAvg;
    }

    public boolean isIsCalorieRelatedValue() {
        return mIsCalorieRelatedValue;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public List<Entry> getGraphEmptyEntries() {
        return graphEmptyEntries;
    }

    public float getAxisMax() {
        return mAxisMax;
    }

    @Override
    public int compareTo(@NonNull GraphRowItem o) {
        // Subtracting gives a negative, zero or positive result as needed. For example, position 2
        // against 5 gives -3, so the row at 2 sorts first.
        int compareQuantity = o.getPosition();
        //ascending order
        return this.position - compareQuantity;
    }
}
