/*
 * Line chart data set contract over Entry items. On top of the line/scatter settings it exposes
 * line style and mode, cubic and smoothing amounts, stepping, dash effect, fill drawable and
 * circle hole settings.
 */
package app.chart2;

import android.graphics.DashPathEffect;

import app.chart.Entry;
import app.chart.format.FillDrawable;

public interface LineDataContract extends LineScatterDataContract<Entry> {

    int getLineStyle();

    float getHighlightLineWidth();

    float getCubicIntensity();

    float getLineSmoothing();

    boolean isDrawSteppedEnabled();

    DashPathEffect getLineDashEffect();

    boolean isDrawFilledEnabled();

    FillDrawable getFillDrawable();

    boolean isDrawCircleHole();

    @Deprecated
    boolean isDrawSteppedCircles();

    float getCircleStrokeWidth();

    boolean isDrawLinesEnabled();

    int getCircleHoleSize();

    int getCircleHoleColor();

    int getLineMode();
}
