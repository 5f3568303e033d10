/*
 * Reacts to the share-users edit mode being switched. Turning it on hides the share button, shows
 * emptyLayout, marks every row editable and disables pull-to-refresh. Turning it off reverses this
 * and also clears every row's check and the select-all box. It is a plain (Boolean) -> Unit
 * function object.
 */
package app.device.callbacks

import android.view.View
import com.module.device.shared.ui.ShareUsersFragment
import app.share.items.ShareUsersItem

class ShareUsersVisibilityObserver(private val fragment: ShareUsersFragment) : (Boolean) -> Unit {

    override operator fun invoke(isShowEdit: Boolean) {
        // Changes arriving while the fragment is not visible are dropped.
        if (!fragment.isVisible) return
        // The adapter is lateinit; nothing to update until it has been set up
        try {
            fragment.adapter
        } catch (e: UninitializedPropertyAccessException) {
            return
        }

        with(fragment) {
            if (isShowEdit) {
                binding!!.shareButton.visibility = View.GONE
                binding!!.emptyLayout.visibility = View.VISIBLE
                adapter.data.forEach {
                    it as ShareUsersItem
                    it.isEdit = true
                }
                binding!!.refreshLayout.isEnabled = false
            } else {
                binding!!.shareButton.visibility = View.VISIBLE
                binding!!.emptyLayout.visibility = View.GONE
                adapter.data.forEach {
                    it as ShareUsersItem
                    it.isEdit = false
                    it.isChecked = false
                }
                binding!!.selectAllCheckBox.isChecked = false
                binding!!.refreshLayout.isEnabled = true
            }
            adapter.notifyDataSetChanged()
        }
    }
}
