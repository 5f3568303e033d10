/*
 * Gson body for a month record search: one start date and a channel list, with MainStream as the
 * default stream.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
data class RecordByMonthRequest(

    @SerializedName("stream_type")
    val streamType: String = "MainStream",
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("channel")
    val channel: List<String>,
)
