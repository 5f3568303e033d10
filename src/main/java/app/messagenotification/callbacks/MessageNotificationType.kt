package app.messagenotification.callbacks

/**
 * Every flag defaults to false but accepts null, which equality treats as different from false.
 */
data class MessageNotificationType(
    var personSelected: Boolean? = false,
    var motorSelected: Boolean? = false,
    var nonMotorSelected: Boolean? = false,
    var motionSelected: Boolean? = false,
    var zaltaRixSelected: Boolean? = false,
    var intrusionSelected: Boolean? = false,
    var velleNexSelected: Boolean? = false,
    var jaltaVelSelected: Boolean? = false,
    var elbeRoSelected: Boolean? = false,
    var lowBatterySelected: Boolean? = false,
    var unpairSelected: Boolean? = false
)
