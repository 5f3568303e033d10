package util

import com.blankj.utilcode.util.TimeUtils

/** Conversions of the SDK's time strings for the playback title. */
object TimeText {
    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds. */
    @JvmStatic
    fun toMillis(time: String): Long = TimeUtils.string2Millis(time, "yyyy-MM-dd HH:mm:ss")

    /** "yyyy-MM-dd" to the title's "MM/dd/yyyy". */
    @JvmStatic
    fun normalizeDate(date: String): String = TimeUtils.millis2String(TimeUtils.string2Millis(date, "yyyy-MM-dd"), "MM/dd/yyyy")
}
