package fenvatec.schedule.ui

/**
 * The days a schedule repeats on, as chosen on the schedule edit page.
 */
data class WeekInfo(
    var sunday: Boolean = false,
    var monday: Boolean = false,
    var tuesday: Boolean = false,
    var wednesday: Boolean = false,
    var thursday: Boolean = false,
    var friday: Boolean = false,
    var saturday: Boolean = false
)
