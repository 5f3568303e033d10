package listhandlers

import com.module.device.devicelist.DeviceListFragment

/**
 * Switches the device list between grid and list layout whenever the grid setting changes.
 */
class GridModeObserver(private val fragment: DeviceListFragment) : (Boolean) -> Unit {
    override fun invoke(gridEnable: Boolean) {
        fragment.showGridLayout(gridEnable)
    }
}
