package calendarmodel

/**
 * One cell of the month grid: its label, its month 1..12, whether it is picked and whether it is
 * the current month.
 */
class MonthItem(val text: String, val month: Int, var isSelected: Boolean, var isCurrent: Boolean)
