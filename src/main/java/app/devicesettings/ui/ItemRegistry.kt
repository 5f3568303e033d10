package app.devicesettings.ui

/** The preview menu items that open a panel of their own; only one of them is checked at a time. */
object ItemRegistry {
    @JvmField
    val ITEMS = setOf("Mirror", "PTZ", "Speak", "Call", "Voice", "Panorama", "Lullaby")
}
