package app.devicesettings.ui

/**
 * Live menu items that open a panel under the video; only one of them can be on at a time.
 */
object ExclusiveMenuItems {
    val ids = setOf("Speak", "PTZ", "Mirror", "Lullaby", "Panorama")
}
