/*
 * Formats times with SimpleDateFormat in the English locale.
 */
package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeFormatUtils {

    val DEFAULT_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    /**
     * Builds a new formatter on each call and formats the current time in UTC, not the device's
     * zone.
     */
    fun formatNow(format: String): String {
        val time = System.currentTimeMillis()
        val timeStr = Date(time)
        val formatter = SimpleDateFormat(format, Locale.ENGLISH)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(timeStr)
    }


}
