/*
 * Adapts LiveData change notifications either to a plain listener or to a versioned scope, chosen
 * by an integer kind fixed at construction. Kinds 0 through 24 all take the same path: target is
 * cast to a one-argument function and receives the raw value unchanged. Every other kind treats
 * target as a LiveDataScope and expects VersionedValue payloads, which it unwraps and filters by
 * version before calling the scope's onChanged. Kind and target must agree, since nothing checks
 * the pairing before the casts run.
 */
package app.ui.bridge

import androidx.lifecycle.Observer
import livebus.BackgroundExecutor
import livedata.LiveDataScope
import livebus.VersionedValue

/**
 * Observer that forwards every change to [target].
 *
 * For the known kinds [target] is a one-argument listener. For any other kind [target] is a
 * [LiveDataScope]: a [VersionedValue] newer than the scope's version is handed to its `onChanged`
 * callback, either directly or through [BackgroundExecutor].
 */
class ForwardingObserver(
    val kind: Int,
    val target: Any
) : Observer<Any?> {
    /**
     * Called with each emitted value; nothing is returned to show whether the value was delivered,
     * dropped or queued.
     */
    override fun onChanged(value: Any?) {
        // The branch depends only on kind, never on the value's type, so a kind in 0..24 paired
        // with a LiveDataScope target throws ClassCastException on the first change.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            1, 2, 3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            4, 5 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            17 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            20, 21 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            22 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            24 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit).invoke(value)
            }
            else -> {
                // Negative kinds and kinds from 25 up land here.
                @Suppress("UNCHECKED_CAST")
                val data = target as LiveDataScope<Any?>
                // A null value is accepted and then skipped silently; a non-null value of any
                // other type throws ClassCastException.
                val versionedValue = value as VersionedValue<*>?
                if (versionedValue != null) {
                    // Strictly greater: a scope at version 3 accepts a value at version 4 and
                    // drops one at version 3 or lower. The scope's version is only read here, not
                    // advanced.
                    if (versionedValue.version > data.version) {
                        if (data.deliverDirectly) {
                            // Runs the scope's onChanged synchronously, on the thread that called this one.
                            data.onChanged.invoke(versionedValue.value)
                        } else {
                            // The scope's onChanged runs later on the executor, possibly on another thread and
                            // after onChanged has returned.
                            BackgroundExecutor.executor.execute {
                                // The queued task reads the value from the VersionedValue captured
                                // at this call, at the moment the task runs.
                                data.onChanged.invoke(versionedValue.value)
                            }
                        }
                    }
                }
            }
        }
    }
}
