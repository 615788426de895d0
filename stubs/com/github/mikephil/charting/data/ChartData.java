// Stand-in for MPAndroidChart's ChartData: the data sets of a chart and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a chart's data sets and recomputes their joint x bounds and left and right y bounds in
 * notifyDataChanged, which first has each set recompute its own bounds. When no set has entries,
 * the x and y bounds come out as 0 in this stub, unlike MPAndroidChart, which leaves them at
 * Float.MAX_VALUE and -Float.MAX_VALUE.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;
    private float mXMin;
    private float mXMax;
    private float mLeftYMin;
    private float mLeftYMax;
    private float mRightYMin;
    private float mRightYMax;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
        notifyDataChanged();
    }

    /** Recomputes the bounds after the entries of a data set changed. */
    public void notifyDataChanged() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mLeftYMin = mRightYMin = Float.MAX_VALUE;
        mLeftYMax = mRightYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
            } else {
                mRightYMin = Math.min(mRightYMin, set.getYMin());
                mRightYMax = Math.max(mRightYMax, set.getYMax());
            }
        }
        if (mXMin > mXMax) {
            mXMin = mXMax = 0f;
        }
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    /** The lowest y of the sets on the given axis, or of the other axis when it has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float left = mLeftYMin > mLeftYMax ? mRightYMin : mLeftYMin;
        float right = mRightYMin > mRightYMax ? mLeftYMin : mRightYMin;
        float min = axis == YAxis.AxisDependency.LEFT ? left : right;
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float left = mLeftYMin > mLeftYMax ? mRightYMax : mLeftYMax;
        float right = mRightYMin > mRightYMax ? mLeftYMax : mRightYMax;
        float max = axis == YAxis.AxisDependency.LEFT ? left : right;
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
