/*
 * Orders FirmwareUpgradeProgress items by their last status. Kotlin's compareValues places a null
 * status before any non-null one.
 */
package app.sort;

import kotlin.comparisons.ComparisonsKt;
import app.devicesettings.ui.FirmwareUpgradeProgress;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast unchecked, so passing any other type throws ClassCastException.
        return ComparisonsKt.compareValues(((FirmwareUpgradeProgress) first).getLastStatus(), ((FirmwareUpgradeProgress) second).getLastStatus());
    }
}
