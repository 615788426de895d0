// Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider: what renderers read from
// a chart with axes.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;

public interface BarLineScatterCandleBubbleDataProvider {

    Transformer getTransformer(YAxis.AxisDependency axis);

    XAxis getXAxis();

    int getWidth();

    int getHeight();
}
