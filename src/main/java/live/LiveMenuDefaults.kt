package live

/**
 * The live control menu's order on first use, or after a menu version change.
 */
object LiveMenuDefaults {
    val defaultOrder = listOf(
        "Record", "Snapshot", "Speak", "Call", "Voice", "PTZ", "Mirror", "Alarm", "Spotlight",
        "RABLight", "Panorama", "Lullaby"
    )
}
