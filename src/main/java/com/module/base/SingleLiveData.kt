/*
 * Delivers each value set to an observer only once: setValue raises the pending flag and each
 * wrapped observer clears it atomically before forwarding.
 */
package com.module.base

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>(){
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, the first wrapper to clear pending receives the value and the
        // rest skip it.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        // each value set is delivered only once
        val notifyOnce: (T) -> Unit = { newValue ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(newValue)
            }
        }
        super.observe(owner, Observer<T>(notifyOnce))
    }

    @MainThread
    override fun setValue(value: T) {
        // The flag is raised before super.setValue so the dispatch that call triggers finds it
        // set.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        private const val INITIAL_FLAG = 0
    }
}
