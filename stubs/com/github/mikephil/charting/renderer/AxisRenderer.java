// Stand-in for MPAndroidChart's AxisRenderer: the label values of an axis and the paint its
// labels are drawn with.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {

    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * The values that get a label: labelCount values spread over the range (exactly that many,
     * ends included, when forced), stepped by at least the granularity when it is set.
     */
    protected float[] computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        float range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0f) {
            return new float[0];
        }
        if (mAxis.isForceLabelsEnabled()) {
            float[] values = new float[labelCount];
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        float step = range / labelCount;
        if (mAxis.isGranularityEnabled() && step < mAxis.getGranularity()) {
            step = mAxis.getGranularity();
        }
        float first = (float) Math.ceil(min / step) * step;
        int n = 0;
        for (float v = first; v <= max; v += step) {
            n++;
        }
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = first + step * i;
        }
        return values;
    }
}
