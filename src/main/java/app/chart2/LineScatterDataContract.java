/*
 * Settings shared by line and scatter data sets: fill line width, dash effect, and the border and
 * filled-area flags.
 */
package app.chart2;

import android.graphics.DashPathEffect;

import app.chart.Entry;

public interface LineScatterDataContract<T extends Entry> extends ChartDataSet<T> {

    float getFillLineWidth();

    DashPathEffect getDashEffect();

    boolean isDrawBorderEnabled();

    boolean isDrawFilledArea();
}
