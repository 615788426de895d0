// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and a left and right y
// axis, each y axis with its own value-to-pixel Transformer; draws the x labels through its
// XAxisRenderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> implements BarLineScatterCandleBubbleDataProvider {

    private static final float MIN_OFFSET_DP = 15f;

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        mXAxisRenderer = xAxisRenderer;
    }

    /**
     * Does nothing here; in MPAndroidChart it turns dragging of the chart on or off.
     */
    public void setDragEnabled(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart uses it to allow or forbid zooming on both axes.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart zooms both axes together on a pinch when enabled.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart fills the content area behind the data with a background colour when
     * enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart stops drawing value labels once more entries than this are visible.
     */
    public void setMaxVisibleValueCount(int count) {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
        }
        calculateOffsets();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Leaves room for the outside labels and the extra offsets, then prepares the transformers. */
    @Override
    protected void calculateOffsets() {
        Paint paint = new Paint();
        float left = 0f;
        float right = 0f;
        float top = mExtraTopOffset;
        float bottom = mExtraBottomOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += labelWidth(mAxisLeft, paint) + mAxisLeft.getXOffset() * 2f;
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += labelWidth(mAxisRight, paint) + mAxisRight.getXOffset() * 2f;
        }
        if (mXAxis.isEnabled()) {
            paint.setTextSize(mXAxis.getTextSize());
            float labelHeight = paint.getFontSpacing() + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                    || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                    || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        float minOffset = Utils.convertDpToPixel(MIN_OFFSET_DP);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    private static float labelWidth(YAxis axis, Paint paint) {
        paint.setTextSize(axis.getTextSize());
        String label = axis.getValueFormatter().getFormattedValue(axis.mAxisMaximum, axis);
        return paint.measureText(label);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the x labels are drawn here on top of the data; MPAndroidChart also draws the y
        // axes, grid lines and limit lines.
        if (mData != null && mXAxisRenderer != null) {
            mXAxisRenderer.renderAxisLabels(canvas);
        }
    }
}
