/*
 * Bar chart data whose data sets are bar data contracts, plus a fixed bar spacing.
 */
package app.chart;

import app.chart2.BarDataContract;

public final class BarDataSet extends BarLineDataSetBase<BarDataContract> {
    public final float barSpace = 0.85f;
}
