/*
 * Swaps operands to sort descending; reversing returns NaturalOrder, the ascending singleton.
 */
package app.compare

object ReverseOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
