package app.chart2;

import app.chart.Entry;

/**
 * Interface that represents a data set.
 *
 * @param <T> The type of the elements contained in the DataSet.
 */
public interface ChartDataSet<T extends Entry> extends DataSetBase<T> {
    /**
     * The only member added to DataSetBase. PieDataContract extends DataSetBase directly and so
     * lacks it.
     */
    int getIndex();
}
