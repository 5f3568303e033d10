/*
 * Holds eleven nullable selection flags for notification types, each defaulting to false, and
 * gives each one a second property name that reads and writes the same flag.
 */
package app.messagenotification.callbacks

/**
 * Only the eleven constructor properties take part in the generated equals, hashCode, copy and
 * toString. Setting a flag through an alias still changes equality, because the alias writes the
 * constructor property.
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
) {
    // Names the notification list's click handler uses for the same flags.
    var pedestrian: Boolean? get() = personSelected; set(v) { personSelected = v }
    var motorVehicle: Boolean? get() = motorSelected; set(v) { motorSelected = v }
    var nonMotorizedVehicle: Boolean? get() = nonMotorSelected; set(v) { nonMotorSelected = v }
    var motion: Boolean? get() = motionSelected; set(v) { motionSelected = v }
    /**
     * Alias of zaltaRixSelected. The alias getters and setters have no backing field, so JSON
     * serialization sees only the constructor flags.
     */
    var pedVehicle: Boolean? get() = zaltaRixSelected; set(v) { zaltaRixSelected = v }
    var intrusion: Boolean? get() = intrusionSelected; set(v) { intrusionSelected = v }
    var regionEntrance: Boolean? get() = velleNexSelected; set(v) { velleNexSelected = v }
    var regionExiting: Boolean? get() = jaltaVelSelected; set(v) { jaltaVelSelected = v }
    var lineCrossing: Boolean? get() = elbeRoSelected; set(v) { elbeRoSelected = v }
    var lowBattery: Boolean? get() = lowBatterySelected; set(v) { lowBatterySelected = v }
    var unpair: Boolean? get() = unpairSelected; set(v) { unpairSelected = v }
}
