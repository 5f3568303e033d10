/*
 * Wraps a Kotlin function as an androidx Observer, passing each emitted value to callback.
 * onChanged branches on the selector given at construction, but every branch, including else,
 * calls callback once with the value as received. As a result, the outcome of an emission is the
 * same for any selector.
 */
package app.doorbell.handlers

import androidx.lifecycle.Observer

/**
 * selector and callback are read-only public properties fixed when the observer is built; an
 * observer with other settings needs a new instance.
 */
class PageEventObserver<T>(
    val selector: Int,
    val callback: Function1<T, Unit>,
) : Observer<T> {
    /**
     * A null emission of a nullable T is forwarded too.
     */
    override fun onChanged(value: T) {
        // Cases run from 0 to 28; any other selector, negative or larger, lands in else, which
        // makes the identical call, so no emission is dropped.
        when (selector) {
            0 -> callback(
                value
            )
            1 -> callback(
                value
            )
            2 -> callback(
                value
            )
            3 -> callback(
                value
            )
            4 -> callback(
                value
            )
            5 -> callback(
                value
            )
            6 -> callback(
                value
            )
            7 -> callback(
                value
            )
            8 -> callback(
                value
            )
            9 -> callback(
                value
            )
            10 -> callback(
                value
            )
            11 -> callback(
                value
            )
            12 -> callback(
                value
            )
            13 -> callback(
                value
            )
            14 -> callback(
                value
            )
            15 -> callback(
                value
            )
            16 -> callback(
                value
            )
            17 -> callback(
                value
            )
            18 -> callback(
                value
            )
            19 -> callback(
                value
            )
            20 -> callback(
                value
            )
            21 -> callback(
                value
            )
            22 -> callback(
                value
            )
            23 -> callback(
                value
            )
            24 -> callback(
                value
            )
            25 -> callback(
                value
            )
            26 -> callback(
                value
            )

            27 -> callback(
                value
            )

            28 -> callback(
                value
            )

            else -> callback(
                value
            )
        }
    }
}
