/*
 * Read-only contract for a chart data set, covering label, mode, colors, entries, y bounds, value
 * text, highlight, circles, fill and line styling. Every data set contract shown here extends it,
 * most of them through ChartDataSet.
 */
package app.chart2;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.List;

import app.chart.Entry;
import app.chart.mode.ChartModes;
import app.chart.fill.FillFormatter;
import app.chart.format.ValueFormatter;

/**
 * 基础数据集接口
 * 定义所有图表数据集的通用属性和方法
 *
 * @param <T> 数据项类型，必须继承自Entry
 */
public interface DataSetBase<T extends Entry> {

    String getLabel();

    ChartModes.Mode getMode();

    List<Integer> getColors();

    void resetColors();

    /**
     * The raw List type means callers must cast the elements they read themselves.
     */
    List getEntries();

    void calcMinMax();

    Entry getFirstEntry();

    Entry getLastEntry();

    ValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    Entry getEntryForHighlight();

    boolean isDrawValuesEnabled();

    float getYMin();

    float getYMax();

    int getValueTextColor();

    float getValueTextSize();

    Typeface getValueTypeface();

    int getCircleRadius();

    int getHighlightStrokeColor();

    int getColor();

    int getCircleColorCount();

    float getCircleSize();

    boolean isVisible();

    int getFillAlpha();

    FillFormatter getFillFormatter();

    DashPathEffect getDashPathEffect();

    float getLineWidth();

    boolean isDrawValues();

    float getFormLineWidth();

    float getFormSize();

    boolean isDrawCirclesEnabled();
}
