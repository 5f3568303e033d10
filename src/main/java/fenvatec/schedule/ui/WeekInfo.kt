package fenvatec.schedule.ui

/**
 * The days a schedule repeats on, as chosen on the schedule edit page.
 */
data class WeekInfo(
    val sunday: Boolean = false,
    val monday: Boolean = false,
    val tuesday: Boolean = false,
    val wednesday: Boolean = false,
    val thursday: Boolean = false,
    val friday: Boolean = false,
    val saturday: Boolean = false
)
