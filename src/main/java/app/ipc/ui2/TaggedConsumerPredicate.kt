/*
 * Adapts one untyped function to RxJava's Consumer and Predicate. As a Predicate it returns the
 * function's result cast to Boolean. As a Consumer it calls the function and discards the result.
 * The stored index only selects a branch in accept, and every branch makes the same call, so the
 * index never changes behaviour.
 */
package app.ipc.ui2

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class TaggedConsumerPredicate(
    private val index: Int,
    private val action: (Any?) -> Any?,
) : Consumer<Any>,
    Predicate<Any> {

    /**
     * The action must return a Boolean here. Any other result, null included, makes the cast
     * throw, so only boolean-returning actions suit filter use.
     */
    override fun test(value: Any): Boolean {
        return this.action.invoke(value) as Boolean
    }

    // Every index forwards the value to the same action.
    override fun accept(t: Any) {
        // Unlisted indexes such as 20 or negative values reach else, which makes the same call,
        // and the action's return value is dropped in every case.
        when (this.index) {
            0 -> this.action.invoke(t)
            1 -> this.action.invoke(t)
            2 -> this.action.invoke(t)
            3 -> this.action.invoke(t)
            4 -> this.action.invoke(t)
            5 -> this.action.invoke(t)
            6 -> this.action.invoke(t)
            7 -> this.action.invoke(t)
            8 -> this.action.invoke(t)
            9 -> this.action.invoke(t)
            10 -> this.action.invoke(t)
            11 -> this.action.invoke(t)
            12 -> this.action.invoke(t)
            13 -> this.action.invoke(t)
            14 -> this.action.invoke(t)
            15 -> this.action.invoke(t)
            16 -> this.action.invoke(t)
            17 -> this.action.invoke(t)
            18 -> this.action.invoke(t)
            19 -> this.action.invoke(t)
            21 -> this.action.invoke(t)
            22 -> this.action.invoke(t)
            23 -> this.action.invoke(t)
            24 -> this.action.invoke(t)
            25 -> this.action.invoke(t)
            26 -> this.action.invoke(t)
            27 -> this.action.invoke(t)
            28 -> this.action.invoke(t)
            else -> this.action.invoke(t)
        }
    }
}
