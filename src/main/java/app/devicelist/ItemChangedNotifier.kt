/*
 * On any event, tells the activity's adapter to rebind only the row at the activity's
 * currentPosition.
 */
package app.devicelist

import app.event.ValueHolder
import com.module.device.devicelist.FullScreenLiveActivity

class ItemChangedNotifier(
    private val activity: FullScreenLiveActivity
) : (ValueHolder<*>) -> Unit {
    override fun invoke(vh: ValueHolder<*>) {
        activity.mDevNodeAdapter.notifyItemChanged(activity.currentPosition)
    }
}
