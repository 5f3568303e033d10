/*
 * Keeps a permission item's checked flag in step with its checkbox and reports every change to the
 * adapter listener's onPermissionSelect, with no isPressed filter.
 */
package app.listener3

import android.widget.CompoundButton
import com.module.device.shared.adapter.SelectPermissionsAdapter
import app.share.items.SelectPermissionsItem

class PermissionCheckListener(
    private val item: SelectPermissionsItem,
    private val adapter: SelectPermissionsAdapter
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 更新数据项的状态
        item.isChecked = isChecked
        // 通知外部监听器状态变化
        adapter.listener.onPermissionSelect(item)
    }
}
