/*
 * An immutable recording event: a start flag with an optional picture path and an optional video
 * path.
 */
package app.record

data class RecordEventData(val start: Boolean, val picPath: String?, val videoPath: String?)
