/*
 * Holds three nullable selection flags for pedestrian, motor and non-motor targets, each false by
 * default.
 */
package app.zaltarix.observers

data class  PedVehicleDetectionType(
    var pedSelected : Boolean? = false,
    var motorSelected : Boolean? = false,
    var nonMotorSelected : Boolean? = false
)
