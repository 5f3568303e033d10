/*
 * Adapts a Kotlin function to a LiveData Observer, so each value the LiveData delivers through
 * onChanged is passed straight to callback; caseId is read only by the when in onChanged.
 */
package app.doorbell.handlers

import androidx.lifecycle.Observer

class DoorbellIdObserver<T>(
    val caseId: Int,
    val callback: Function1<T, Unit>
) : Observer<T> {

    override fun onChanged(value: T) {
        // Every branch, including else, forwards value unchanged, so caseId 0, 28 or any other
        // number such as -1 gives the same result: one callback call per dispatched change.
        when (caseId) {
            0 -> callback.invoke(value)
            1 -> callback.invoke(value)
            2 -> callback.invoke(value)
            3 -> callback.invoke(value)
            4 -> callback.invoke(value)
            5 -> callback.invoke(value)
            6 -> callback.invoke(value)
            7 -> callback.invoke(value)
            8 -> callback.invoke(value)
            9 -> callback.invoke(value)
            10 -> callback.invoke(value)
            11 -> callback.invoke(value)
            12 -> callback.invoke(value)
            13 -> callback.invoke(value)
            14 -> callback.invoke(value)
            15 -> callback.invoke(value)
            16 -> callback.invoke(value)
            17 -> callback.invoke(value)
            18 -> callback.invoke(value)
            19 -> callback.invoke(value)
            20 -> callback.invoke(value)
            21 -> callback.invoke(value)
            22 -> callback.invoke(value)
            23 -> callback.invoke(value)
            24 -> callback.invoke(value)
            25 -> callback.invoke(value)
            26 -> callback.invoke(value)
            27 -> callback.invoke(value)
            28 -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }
}
