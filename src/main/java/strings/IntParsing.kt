package strings

/** This string as an Int, or 0 when it is not a number (a channel id such as "3" gives 3). */
fun String.toIntSafely(): Int = toIntOrNull() ?: 0
