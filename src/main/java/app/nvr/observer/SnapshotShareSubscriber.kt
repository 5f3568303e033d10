/*
 * Sets the scope's onChanged handler to a SnapshotShareObserver bound to this activity.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import livedata.LiveDataScope

class SnapshotShareSubscriber(private val activity: NvrActivity) : (LiveDataScope<String>) -> Unit {
    override fun invoke(scope: LiveDataScope<String>) {
        scope.onChanged = SnapshotShareObserver(activity)
    }
}
