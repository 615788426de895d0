// Stand-in for MPAndroidChart's ChartAnimator: the drawing phase of a chart (always complete, the
// stand-in does not animate).
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseY() {
        return 1f;
    }
}
