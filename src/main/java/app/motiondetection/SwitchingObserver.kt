/*
 * Wraps a handler as a LiveData observer, passing every emitted value straight to it.
 */
package app.motiondetection

import androidx.lifecycle.Observer

// 使用泛型委托类
class SwitchingObserver<T>(private val tag: Int, private val handler: (T?) -> Unit) : Observer<T> {
    /**
     * Every tag value, 0 to 6 or any other, forwards the value to the handler in the same way.
     */
    override fun onChanged(m: T) {
        when (tag) {
            0 -> handler.invoke(m)
            1 -> handler.invoke(m)
            2 -> handler.invoke(m)
            3 -> handler.invoke(m)
            4 -> handler.invoke(m)
            5 -> handler.invoke(m)
            6 -> handler.invoke(m)
            else -> handler.invoke(m)
        }
    }
}
