/*
 * Adapts a plain function into a LiveData Observer, passing each value to the listener.
 */
package app.doorbell.handlers

import androidx.lifecycle.Observer

class LiveDataObserverWrapper<T>(private val type : Int,private val listener: (T) -> Unit): Observer<T> {

    override fun onChanged(data: T) {

        // Each branch forwards the value unchanged.
        when (type) {
            0 -> {
                listener.invoke(data)

            }
            17 -> {
                listener.invoke(data)
            }
            else -> {
                listener.invoke(data)

            }
        }
    }


}
