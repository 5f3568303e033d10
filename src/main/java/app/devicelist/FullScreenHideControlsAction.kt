/*
 * Ignores the held value and hides the full-screen activity's controls whenever an event arrives.
 */
package app.devicelist

import app.event.ValueHolder
import com.module.device.devicelist.FullScreenLiveActivity

class FullScreenHideControlsAction(
    private val activity: FullScreenLiveActivity
) : (ValueHolder<*>) -> Unit {
    override fun invoke(vh: ValueHolder<*>) {
        activity.hideControls()
    }
}
