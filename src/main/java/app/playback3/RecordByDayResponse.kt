/*
 * Gson target for a day search result that holds the record list read from search_result, with
 * hand-written toString, equals and hashCode.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
class RecordByDayResponse {

    @SerializedName("search_result")
    var videoRecords: List<VideoRecord>? = null

    /**
     * Prints, for example, RecordByDay(videoRecords=[...], did=null); the did part is fixed text
     * and not a field.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        val prefix = ""
        sb.append(prefix).append("RecordByDay")
        run {
            sb.append("(videoRecords=").append(this.videoRecords)
            val prefix = ", "
            sb.append(prefix).append("did=null")
        }
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordByDayResponse) return false
        // Equality rests only on the record lists compared with ==, so two responses that both
        // have null lists are equal.
        if (this.videoRecords != other.videoRecords) return false
        // did is always null on both sides
        return null == null
    }

    override fun hashCode(): Int {
        var result = 0
        // Kotlin's nullable hashCode gives 0 for a null list, so a response with no records hashes
        // to 0*31 = 0.
        result = result * 31 + videoRecords.hashCode()
        // did is always null and adds nothing
        result = result * 31
        return result
    }
}
