/*
 * Holds a cloud id and a mutable list of channel entries that ShareDevicesSyncAction fills.
 */
package app.ui.click2

class ShareDeviceGroup(val cloudId: String) {
    val channels = ArrayList<ChronometerTickListener>()
}
