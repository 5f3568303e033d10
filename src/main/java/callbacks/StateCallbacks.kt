package callbacks

/**
 * Device state pushes as the live screens apply them.
 */
object StateCallbacks {

    /** One channel's feature flags from one status push; a feature missing from it reads off. */
    data class StateSnapshot(
        val spotlight: Boolean,
        val siren: Boolean,
        val rablight: Boolean,
        val privacy: Boolean,
        val babyMode: Boolean,
        val diskAbnormal: Boolean,
        val showBattery: Boolean,
        val batteryLevel: Int,
        val batteryGrade: Int,
        val doorbellCall: Boolean,
        val showWifi: Boolean,
        val wifiLevel: Int
    )
}
