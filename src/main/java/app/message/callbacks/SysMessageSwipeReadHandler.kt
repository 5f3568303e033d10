package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.SysMessageFragment

// 侧滑菜单中标记系统消息已读的回调
internal class SysMessageSwipeReadHandler(
    private val fragment: SysMessageFragment,
    private val layout: EasySwipeMenuLayout,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            // b() on the swipe layout runs only on success; on false the menu stays as it is.
            layout.b()
            // The position is fixed at creation, and a non-SystemMessageItem there throws on the
            // cast.
            val sysItem = fragment.adapter.data[position] as SystemMessageItem
            sysItem.systemMessageData.setRead(true)
            fragment.adapter.notifyItemChanged(position)
            fragment.messageViewModel.z(1, false)
        }
    }
}
