/*
 * Data holder for three nullable selection flags that default to false; as a data class, its
 * equals, hashCode and copy cover only the three constructor fields.
 */
package app.vellenex

data class RegionEntranceDetectionType(
    var pedSelected: Boolean? = false,
    var motorSelected: Boolean? = false,
    var nonMotorSelected: Boolean? = false,
) {
    // The same flags under the detection type names.
    var pedestrian: Boolean? get() = pedSelected; set(value) { pedSelected = value }
    var motorVehicle: Boolean? get() = motorSelected; set(value) { motorSelected = value }
    var nonMotorizedVehicle: Boolean? get() = nonMotorSelected; set(value) { nonMotorSelected = value }
}
