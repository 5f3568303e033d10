/*
 * Wraps one lambda so RxJava can take it wherever a Consumer or a Function is expected. Both entry
 * points pass their value straight to action: accept runs it only for its side effects, and apply
 * hands back what it returns. The two constructor values are the only state. They are set once and
 * never changed, so either method may be called any number of times, in any order.
 */
package app.album.model

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Exposes one lambda as both Consumer (accept) and Function (apply). Every branch of both whens calls
 * action the same way. So type changes nothing, and any Int, listed or not, behaves identically.
 */
class ConsumerAdapter(
    private val type: Int,
    private val action: (Any?) -> Any?,
) : Consumer<Any>, Function<Any, Any> {

    /**
     * Whatever action returns is dropped here, so a lambda built to produce a value for apply can
     * also be reused as a plain consumer.
     */
    override fun accept(value: Any) {
        // Because value is typed Any rather than Any?, action is never given null through this
        // path, even though it accepts Any?.
        when (type) {
            0 -> {
                action(value)
            }
            1 -> {
                action(value)
            }
            2 -> {
                action(value)
            }
            3 -> {
                action(value)
            }
            4 -> {
                action(value)
            }
            5 -> {
                action(value)
            }
            6 -> {
                action(value)
            }
            7 -> {
                action(value)
            }
            8 -> {
                action(value)
            }
            9 -> {
                action(value)
            }
            10 -> {
                action(value)
            }
            11 -> {
                action(value)
            }
            12 -> {
                action(value)
            }
            13 -> {
                action(value)
            }
            14 -> {
                action(value)
            }
            15 -> {
                action(value)
            }
            16 -> {
                action(value)
            }
            17 -> {
                action(value)
            }
            18 -> {
                action(value)
            }
            19 -> {
                action(value)
            }
            20 -> {
                action(value)
            }
            21 -> {
                action(value)
            }
            22 -> {
                action(value)
            }
            23 -> {
                action(value)
            }
            24 -> {
                action(value)
            }
            25 -> {
                action(value)
            }
            26 -> {
                action(value)
            }
            27 -> {
                action(value)
            }
            28 -> {
                action(value)
            }
            else -> {
                // Reached for negative type values and for anything above 28; the call is the same
                // as in the listed branches.
                action(value)
            }
        }
    }

    /**
     * action's result is returned unchanged; a null result throws.
     */
    override fun apply(t: Any): Any {
        // The non-null assertion applies to the value of the whole when, so it checks whichever
        // branch ran.
        return when (type) {
            0 -> {
                action(t)
            }
            1 -> {
                action(t)
            }
            2 -> {
                action(t)
            }
            3 -> {
                action(t)
            }
            4 -> {
                action(t)
            }
            5 -> {
                action(t)
            }
            6 -> {
                action(t)
            }
            7 -> {
                action(t)
            }
            8 -> {
                action(t)
            }
            else -> {
                // Covers every type outside 0 to 8, so a type such as 20, which accept lists on
                // its own, lands here.
                action(t)
            }
        }!!
    }

}
