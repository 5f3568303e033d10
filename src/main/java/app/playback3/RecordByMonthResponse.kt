/*
 * Month search result read from has_record as a list of integers; hashCode is 0 when the list is
 * null.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
data class RecordByMonthResponse(

    @SerializedName("has_record")
    var records: List<Int>? = null,
) {

    override fun toString(): String = "RecordByMonth(records=$records)"

    override fun hashCode(): Int = records?.hashCode() ?: 0
}
