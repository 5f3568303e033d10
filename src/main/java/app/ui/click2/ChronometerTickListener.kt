package app.ui.click2

/** One channel of a device in a ShareDeviceGroup: selected when it can pan and tilt. */
class ChronometerTickListener {
    var selected = false
}
