/*
 * Adapts a LiveData observer to a plain function: each change goes to callback unchanged, whatever
 * kind holds. Every when branch, else included, makes the same call, so kind changes neither which
 * callback runs nor what it receives. Null values pass through as null.
 */
package app.ui.bridge

import androidx.lifecycle.Observer

/**
 * Observer that forwards every change to [callback]; [kind] only tells the registration
 * sites apart.
 */
class LambdaObserver(
    val kind: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Runs callback synchronously on the thread that calls onChanged; an exception thrown by
     * callback propagates out of this method.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                callback(value)
            }
            1, 2, 3 -> {
                callback(value)
            }
            4, 5 -> {
                callback(value)
            }
            6 -> {
                callback(value)
            }
            7, 8 -> {
                callback(value)
            }
            9 -> {
                callback(value)
            }
            10 -> {
                callback(value)
            }
            11 -> {
                callback(value)
            }
            12 -> {
                callback(value)
            }
            13 -> {
                callback(value)
            }
            14 -> {
                callback(value)
            }
            15 -> {
                callback(value)
            }
            16, 17 -> {
                callback(value)
            }
            18 -> {
                callback(value)
            }
            19 -> {
                callback(value)
            }
            20 -> {
                callback(value)
            }
            21 -> {
                callback(value)
            }
            22 -> {
                callback(value)
            }
            23 -> {
                callback(value)
            }
            24 -> {
                callback(value)
            }
            25 -> {
                callback(value)
            }
            26 -> {
                callback(value)
            }
            else -> {
                // Kinds below 0 or above 26 arrive here with the same effect as listed kinds.
                callback(value)
            }
        }
    }
}
