package app.message.callbacks

import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.module.device.devicelist.DeviceListFragment
import androidx.appcompat.widget.PopupMenu
import com.client.message.R
import com.client.message.ui.MessageManagerFragment
import dialog.AlertDialogBuilder

/**
 * Menu clicks of the messages screen; [kind] 0: the manager's "more" menu. As an activity result
 * callback, kind 3 hands the device settings result back to the device list.
 */
class RouterCallback(private val kind: Int, private val target: Any) : PopupMenu.OnMenuItemClickListener,
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        (target as DeviceListFragment).onSettingsResult(result)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as MessageManagerFragment
        when (item.itemId) {
            R.id.message_edit -> fragment.setEditMode(true)
            R.id.message_read_all -> fragment.currentEditItem?.onMarkReadClick(true)
            R.id.message_delete_all -> AlertDialogBuilder(fragment.requireContext()).apply {
                // Deleting everything cannot be undone, so it is confirmed first.
                create()
                setTitle(R.string.dialog_title_notice)
                setMessage(R.string.messages_delete_all_confirm)
                setNegativeButton(R.string.dialog_cancel_text) { }
                setPositiveButton(R.string.dialog_confirm_text) { fragment.currentEditItem?.onDeleteClick(true) }
                show()
            }
        }
        return true
    }
}
