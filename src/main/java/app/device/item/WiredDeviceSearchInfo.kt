package app.device.item

/**
 * A device found on the local network while adding a wired device: its JSON search record,
 * the "<product code>-<cloud id>" name entries are matched by, and the icon of its model.
 */
data class WiredDeviceSearchInfo(val searchInfo: String, val searchName: String, val resId: Int)
