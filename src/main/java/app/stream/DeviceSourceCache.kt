package app.stream

import app.ui.window.PopupMenuWindow
import com.module.basicfunction.adapter.PopupMenuAdapter

/**
 * The device list's settings popup and its adapter, built on first use and reused afterwards.
 */
class DeviceSourceCache {
    var popup: PopupMenuWindow? = null

    var menuAdapter: PopupMenuAdapter? = null
}
