// Stand-in for MPAndroidChart's LimitLine: a line across the chart at a value of an axis.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float mLimit;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLineWidth(float width) {
    }

    public void setLineColor(int color) {
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
    }
}
