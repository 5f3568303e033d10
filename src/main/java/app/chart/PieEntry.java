/*
 * Pie chart entry whose getX still returns the stored x but logs that pie entries have none.
 */
package app.chart;

import android.annotation.SuppressLint;
import android.util.Log;

@SuppressLint({"ParcelCreator"})
public final class PieEntry extends Entry {

    @Override
    @Deprecated
    public final float getX() {
        Log.i("DEPRECATED", "Pie entries do not have x values");
        return x;
    }
}
