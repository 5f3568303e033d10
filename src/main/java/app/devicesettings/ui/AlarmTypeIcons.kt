/*
 * Maps alarm type names to icon drawables: ALARM_TYPES lists ten names, and iconForAlarmType picks
 * a drawable by exact, case-sensitive string match.
 */
package app.devicesettings.ui

import com.module.basicfunction.R

object AlarmTypeIcons {
    val ALARM_TYPES: List<String> = listOf(
        "Motion",
        "Sound",
        "Person",
        "Vehicle",
        "ZaltaRix",
        "Intrusion",
        "VelleNex",
        "JaltaVel",
        "ElbeRo",
        "Shell Broken"
    )

    fun iconForAlarmType(alarmType: String): kotlin.Int {
        // Unmatched names fall back to the motion icon; "Pet" has its own icon although
        // ALARM_TYPES does not list it.
        return when (alarmType) {
            "Motion" -> R.drawable.ic_alarm_motion
            "Sound" -> R.drawable.ic_alarm_sound
            "Person" -> R.drawable.ic_person_white
            "Vehicle" -> R.drawable.ic_vehicle_white
            "ZaltaRix" -> R.drawable.ic_pedestrian_vehicle_white
            "Intrusion" -> R.drawable.ic_perimeter_intrusion_white
            "ElbeRo" -> R.drawable.ic_line_crossing_white
            "Shell Broken" -> R.drawable.ic_separate_white
            "VelleNex" -> R.drawable.ic_region_entrance_white
            "JaltaVel" -> R.drawable.ic_region_exiting_white
            "Pet" -> R.drawable.ic_pet_white
            else -> R.drawable.ic_alarm_motion
        }
    }
}
