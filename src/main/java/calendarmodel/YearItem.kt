package calendarmodel

/**
 * One cell of the year grid: its label, the year, whether it is picked and whether it is the
 * current year.
 */
class YearItem(val name: String, val year: Int, var isSelected: Boolean, var isCurrent: Boolean)
