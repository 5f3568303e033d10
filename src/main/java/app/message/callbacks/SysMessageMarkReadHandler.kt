/*
 * Dismisses the loading indicator on any result. On success, it marks the system message at the
 * position read, redraws only that row and lowers the system unread count by one.
 */
package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.ui.SysMessageFragment

// 标记单条系统消息已读的回调
internal class SysMessageMarkReadHandler(
    private val fragment: SysMessageFragment,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            val sysItem = fragment.mAdapter.data[position] as SystemMessageItem
            sysItem.systemMessageData.setRead(true)
            fragment.mAdapter.notifyItemChanged(position)
            fragment.messageViewModel.decrementUnReadNum(1, false)
        }
    }
}
