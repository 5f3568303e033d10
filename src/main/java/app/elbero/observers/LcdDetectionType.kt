package app.elbero.observers

/**
 * Each flag is nullable, so null is a separate state from false, and all three start false.
 */
data class LcdDetectionType(
    var pedSelected:Boolean? = false,
    var motorSelected:Boolean? = false,
    var nonMotorSelected:Boolean? = false
    ) {
    // Names the list's click handler uses for the same flags.
    var pedestrian: Boolean? get() = pedSelected; set(v) { pedSelected = v }
    var motorVehicle: Boolean? get() = motorSelected; set(v) { motorSelected = v }
    var nonMotorizedVehicle: Boolean? get() = nonMotorSelected; set(v) { nonMotorSelected = v }
}
