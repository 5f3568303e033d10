/*
 * Lets a two-argument function serve as a Comparator of any values.
 */
package panorama

import java.util.Comparator

class FunctionComparatorAdapter(
    function: Function2<*, *, *>
) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    private val function = function as Function2<Any?, Any?, Any?>

    override fun compare(o1: Any?, o2: Any?): Int {
        // A non-Number result throws ClassCastException.
        return (function.invoke(o1, o2) as Number).toInt()
    }
}
