package app.doorbell.handlers

import androidx.lifecycle.Observer

/**
 * Every branch forwards the data unchanged, so type never alters behaviour.
 */
class LiveDataObserverWrapper (private val type : Int,private val listener: (Any?) -> Unit): Observer<Any?> {

    override fun onChanged(data: Any?) {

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
