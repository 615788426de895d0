// Stand-in for MPAndroidChart's Description: whether the chart shows a description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
