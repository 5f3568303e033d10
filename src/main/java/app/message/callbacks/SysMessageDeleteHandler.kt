package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.SysMessageFragment

// 侧滑删除系统消息的回调
internal class SysMessageDeleteHandler(
    private val fragment: SysMessageFragment,
    private val layout: EasySwipeMenuLayout,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            layout.close()

            // The read state is taken before removeAt(position), while the position still indexes
            // this item; only unread items lower the count.
            val sysItem = fragment.mAdapter.data[position] as SystemMessageItem
            if (!sysItem.systemMessageData.isRead) {
                fragment.messageViewModel.decrementUnReadNum(1, false)
            }
            fragment.mAdapter.removeAt(position)
        }
    }
}
