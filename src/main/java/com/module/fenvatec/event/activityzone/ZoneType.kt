package com.module.fenvatec.event.activityzone

/**
 * Values of SmartZoneActViewModel.zoneType, as EvriVoActivity sets them from EVENT_SMART_ZONE_TYPE.
 */
object ZoneType {
    const val INTRUSION_DETECTION_TYPE = 1
    const val REGION_ENTRANCE_TYPE = 2
    const val REGION_EXITING_TYPE = 3
    const val LINE_CROSSING_TYPE = 4
    const val PEDESTRIAN_VEHICLE_TYPE = 5
    const val MOTION_DETECTION_TYPE = 6
}
