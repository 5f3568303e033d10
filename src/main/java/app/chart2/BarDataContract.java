/*
 * Bar data set contract over BarEntry items. It adds highlight and fill colors, bar shadow,
 * labels, alpha, line thickness and axis formatters to ChartDataSet.
 */
package app.chart2;

import app.chart.BarEntry;
import app.chart.fill.AxisValueFormatter;

import java.util.List;

public interface BarDataContract extends ChartDataSet<BarEntry> {

    int getHighlightColor();

    int getEntryCount();

    AxisValueFormatter getAxisValueFormatter();

    int getFillColor();

    boolean isBarShadowEnabled();

    String[] getLabels();

    List<AxisValueFormatter> getEntryList();

    int getAlpha();

    float getLineThickness();
}
