/*
 * Common base for bar and line chart data, adding nothing to ChartData.
 */
package app.chart;

import app.chart2.ChartDataSet;

public abstract class BarLineDataSetBase<T extends ChartDataSet<? extends Entry>> extends ChartData<T> {
}
