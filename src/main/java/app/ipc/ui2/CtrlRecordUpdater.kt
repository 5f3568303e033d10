/*
 * Copies a recording start or stop onto the Record menu item's checked flag, then redraws that
 * item's row in the fragment's adapter.
 */
package app.ipc.ui2

import app.record.RecordEventData
import com.client.ipc.fragment.IpcCtrlFragment

class CtrlRecordUpdater(
    val fragment: IpcCtrlFragment
) : (RecordEventData)-> Unit{
    override fun invoke(event: RecordEventData) {
        val item = fragment.activityViewModel.menuItemMap["Record"]
        item?.let {
            it.checked = event.start
            val index = fragment.activityViewModel.menuItems.indexOf(item)
            fragment.getAdapter().notifyItemChanged(index)
        }
    }
}
