/*
 * Holds three nullable selection flags, each false unless set otherwise.
 */
package app.misario

data class PidDetectionType(
    var pedSelected: Boolean? = false,
    var motorSelected: Boolean? = false,
    var nonMotorSelected: Boolean? = false
)
