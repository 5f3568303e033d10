/*
 * Pie data set over PieEntry items; it adds nothing to DataSetBase and has no getIndex.
 */
package app.chart2;

import app.chart.PieEntry;

public interface PieDataContract extends DataSetBase<PieEntry> {

}
