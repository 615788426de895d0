// Stand-in for MPAndroidChart's YAxis: a vertical axis, its label position and
// the space kept above and below the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        mYOffset = 0f;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
    }

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setZeroLineColor(int color) {
    }

    public void setZeroLineWidth(float width) {
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /** Like the base axis, with the top and bottom space added to bounds taken from the data. */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) {
            range = Math.abs(dataMax) > 0f ? Math.abs(dataMax) : 1f;
        }
        float min = isAxisMinCustom() ? getAxisMinimum() : dataMin - range / 100f * mSpacePercentBottom;
        float max = isAxisMaxCustom() ? getAxisMaximum() : dataMax + range / 100f * mSpacePercentTop;
        super.calculate(min, max);
    }

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }
}
