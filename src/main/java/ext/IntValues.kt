package ext

/** The number a numeric id string holds; a string that is not a number gives 0. */
fun String.toIntValue(): Int = toIntOrNull() ?: 0
