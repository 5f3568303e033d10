package q

/**
 * Helper for an enum kept as an int: 0 is no value and n is the constant with ordinal n - 1.
 */
object CheckStateUtil {
    fun ordinal(value: Int): Int = value - 1

    /**
     * The int values of an enum with count constants: 1..count.
     */
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }
}
