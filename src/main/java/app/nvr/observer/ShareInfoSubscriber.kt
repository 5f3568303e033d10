/*
 * Sets the scope's onChanged handler to a ShareInfoObserver bound to this activity, so record
 * events reach the activity.
 */
package app.nvr.observer

import com.module.nvr.NvrActivity
import livedata.LiveDataScope
import app.record.RecordEvent

class ShareInfoSubscriber(private val activity: NvrActivity) : (LiveDataScope<RecordEvent>) -> Unit {
    override fun invoke(scope: LiveDataScope<RecordEvent>) {
        scope.onChanged = ShareInfoObserver(activity)
    }
}
