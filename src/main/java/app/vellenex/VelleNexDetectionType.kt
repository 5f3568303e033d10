package app.vellenex

/**
 * Each flag is nullable, so null stays distinct from false.
 */
data class VelleNexDetectionType(
    var pedSelected: Boolean? = false,
    var motorSelected: Boolean? = false,
    var nonMotorSelected: Boolean? = false,
)
