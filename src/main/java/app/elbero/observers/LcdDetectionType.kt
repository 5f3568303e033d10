package app.elbero.observers

/**
 * Each flag is nullable, so null is a separate state from false, and all three start false.
 */
data class LcdDetectionType(
    var pedSelected:Boolean? = false,
    var motorSelected:Boolean? = false,
    var nonMotorSelected:Boolean? = false
    )
