/*
 * Line chart data whose data sets are line data contracts.
 */
package app.chart;

import app.chart2.LineDataContract;

public final class LineDataSet extends BarLineDataSetBase<LineDataContract> {
}
