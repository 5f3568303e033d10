/*
 * Runs when the sort item of the device list's settings menu is picked.
 */
package app.stream

import com.blankj.utilcode.util.Utils
import navigation.ArouterNavigator

/**
 * Opens the device sort screen.
 */
object SortMenuClick : () -> Unit {
    override fun invoke() {
        // Navigates by route path with the application context, so it needs no activity.
        ArouterNavigator.navigate(Utils.getApp(), "/DeviceManager/sort_devices")
    }
}
