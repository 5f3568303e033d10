package model

/**
 * One day as the calendar views draw it. toString() gives its key "yyyyMMdd", e.g. "20240305",
 * with month 1-based.
 */
class CalendarDay {
    var year = 0
    var month = 0
    var day = 0
    var isSelected = false
    var hasScheme = false
    var lunar: String? = null

    override fun toString(): String =
        year.toString() + month.toString().padStart(2, '0') + day.toString().padStart(2, '0')
}
