/*
 * Holds a video's begin and end times as strings and milliseconds, read by Gson from JSON keys
 * containing spaces.
 */
package app.album

import com.google.gson.annotations.SerializedName

data class VideoFileTime (
    @SerializedName("begin time")
    var beginTime: String,

    @SerializedName("begin time millisecond")
    var beginTimeMillisecond: Long = 0,

    @SerializedName("end time")
    var endTime: String,

    @SerializedName("end time millisecond")
    var endTimeMillisecond: Long = 0
)
