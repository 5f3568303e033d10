package app.device.item

/**
 * A camera found by its Wi-Fi hotspot while adding a device: the hotspot name (SSID) and the icon
 * of its model. Equal entries are listed once.
 */
data class DeviceSearchInfo(val name: String, val iconRes: Int) {
    /** The hotspot name. */
    val ssid: String get() = name
}
