package app.playback3

import app.json.JsonFieldName

data class RecordByMonthResponse(

    @JsonFieldName("has_record")
    var records: List<Int>? = null,
) {

    override fun toString(): String = "RecordByMonth(records=$records)"

    override fun hashCode(): Int = records!!.hashCode()
}
