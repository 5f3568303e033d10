/*
 * Bar chart entry whose value is read straight from the inherited val field.
 */
package app.chart;

import android.annotation.SuppressLint;

@SuppressLint({"ParcelCreator"})
public final class BarEntry extends Entry {

    @Override
    public final float getValue() {
        return val;
    }
}
