/*
 * Adapts an androidx Observer to a one-argument function held as Any, so each value the observed
 * source delivers, null included, is passed to that function unchanged. kind selects a branch of
 * the when in onChanged, but the branches have identical bodies, so kind does not alter the
 * result. The adapter keeps no state beyond the two constructor values.
 */
package app.nvr.playback

import androidx.lifecycle.Observer

/**
 * Every kind forwards the value to target as a one-argument function.
 */
class ObserverAdapter(private val kind: Int, private val target: Any) : Observer<Any?> {

    /**
     * The cast is unchecked because of type erasure. A target that is not a Function1 throws
     * ClassCastException at the cast. A Function1 expecting a narrower parameter type passes the
     * cast and only fails inside invoke, when it receives a value of the wrong type.
     */
    override fun onChanged(value: Any?) {
        // Adding a new kind needs no new branch, because the else branch already forwards the
        // value in the same way.
        when (kind) {
            0 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            1 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            2 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            3 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            4 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            5 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            6 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            7 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            8 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            9 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            10 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            11 -> {
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
            else -> {
                // The scan-result branch R8 merged in here is camera-scan's own observer, which the
                // served library registers itself; no caller passes a kind outside 0 to 11.
                val handler = target as Function1<Any?, Unit>
                handler.invoke(value)
            }
        }
    }
}
