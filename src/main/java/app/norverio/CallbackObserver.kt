/*
 * Adapts a plain callback to a LiveData Observer; every type value, including unlisted ones,
 * invokes the callback with the new value.
 */
package app.norverio

import androidx.lifecycle.Observer

class CallbackObserver<T>(
        val type: Int,
        val callback: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> callback.invoke(t)
            1 -> callback.invoke(t)
            2 -> callback.invoke(t)
            else -> callback.invoke(t)
        }
    }
}
