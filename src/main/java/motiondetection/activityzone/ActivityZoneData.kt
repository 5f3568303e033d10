/*
 * Wraps a list of ints; SaveResultHandler builds one and copies it through JSON as the pending
 * rect.
 */
package motiondetection.activityzone

data class ActivityZoneData(
    val list: List<Int>
)
