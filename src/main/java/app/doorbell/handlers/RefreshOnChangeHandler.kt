/*
 * Refreshes the activity's control visibility on each change, whichever Boolean value arrives.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class RefreshOnChangeHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val triggered = value as Boolean
        activity.updateControlsVisibility()
    }
}
