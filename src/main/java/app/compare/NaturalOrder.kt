/*
 * Compares values by their own compareTo, and reverses to the ReverseOrder singleton.
 */
package app.compare

object NaturalOrder : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
