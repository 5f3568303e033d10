package app.sort;

import app.common.StringUtils;
import app.devicesettings.ui.FirmwareUpgradeProgress;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to FirmwareUpgradeProgress; any other type throws
        // ClassCastException.
        return StringUtils.compareValues(((FirmwareUpgradeProgress) first).lastStatus, ((FirmwareUpgradeProgress) second).lastStatus);
    }
}
