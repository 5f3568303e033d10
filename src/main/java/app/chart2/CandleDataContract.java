/*
 * Candle data set contract: line/scatter settings plus candle spacing and text color.
 */
package app.chart2;

import app.chart.Entry;

public interface CandleDataContract extends LineScatterDataContract<Entry>{

    int getCandleSpace();

    int getTextColor();
}
