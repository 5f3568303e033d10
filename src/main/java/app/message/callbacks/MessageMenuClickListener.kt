/*
 * Handles a click on a message-screen control. Action 0 opens the message_menu popup anchored to
 * the clicked view, and any other value switches the fragment into edit mode.
 */
package app.message.callbacks

import android.view.View
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.client.message.R
import com.client.message.ui.MessageManagerFragment

/**
 * 消息菜单点击监听器
 * 
 * 支持的操作：
 * - 0：显示弹出菜单
 * - 其他：进入编辑模式
 * 
 * 弹出菜单功能：
 * - 通过反射取得 mPopup 字段，强制显示菜单图标
 * - 菜单项点击时委托给 RouterCallback 处理
 * 
 * @property fragment 关联的消息管理 Fragment
 * @property action 操作类型标识（0 表示显示弹出菜单）
 */
class MessageMenuClickListener(val fragment: MessageManagerFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val popup = PopupMenu(fragment.requireContext(),v)
                popup.menuInflater.inflate(R.menu.message_menu, popup.menu)
                // Reads PopupMenu's private mPopup helper by reflection so icons can be forced on;
                // getDeclaredField throws if that field is absent.
                val popupField = PopupMenu::class.java.getDeclaredField("mPopup").apply {
                    isAccessible = true
                }.get(popup) as MenuPopupHelper
                popupField.setForceShowIcon(true);
                // Item clicks are passed to RouterCallback with code 0.
                popup.setOnMenuItemClickListener(RouterCallback(0, fragment))
                popup.show()
            }
            else -> fragment.setEditMode(true)
        }
    }
}
