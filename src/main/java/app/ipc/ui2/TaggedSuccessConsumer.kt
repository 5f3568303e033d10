/*
 * Adapts one untyped function to RxJava's Consumer and to the Play services tasks
 * OnSuccessListener, so the same action handles a stream item or a task's success result. The
 * stored index only selects a branch in accept, and every branch makes the same call.
 */
package app.ipc.ui2

import io.reactivex.rxjava3.functions.Consumer
import com.google.android.gms.tasks.OnSuccessListener

class TaggedSuccessConsumer(
    private val index: Int,
    private val action: (Any?) -> Any?,
) : Consumer<Any>,
    OnSuccessListener<Any?> {

    /**
     * A null success result is passed to the action unchanged, while accept only receives non-null
     * values through its Any parameter.
     */
    override fun onSuccess(value: Any?) {
        this.action.invoke(value)
    }

    // Every index forwards the value to the same action.
    override fun accept(t: Any) {
        // Index 12 is not listed and falls into else, which makes the same call, so every index
        // yields one action call with its result discarded.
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
            13 -> this.action.invoke(t)
            14 -> this.action.invoke(t)
            15 -> this.action.invoke(t)
            16 -> this.action.invoke(t)
            17 -> this.action.invoke(t)
            18 -> this.action.invoke(t)
            19 -> this.action.invoke(t)
            20 -> this.action.invoke(t)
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
