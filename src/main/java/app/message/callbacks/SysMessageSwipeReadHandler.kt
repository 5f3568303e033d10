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
            // close() on the swipe layout runs only on success; on false the menu stays as it is.
            layout.close()
            // The position is fixed at creation, and a non-SystemMessageItem there throws on the
            // cast.
            val sysItem = fragment.mAdapter.data[position] as SystemMessageItem
            sysItem.systemMessageData.setRead(true)
            fragment.mAdapter.notifyItemChanged(position)
            fragment.messageViewModel.decrementUnReadNum(1, false)
        }
    }
}
