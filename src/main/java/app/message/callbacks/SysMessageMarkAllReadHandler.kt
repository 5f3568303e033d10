package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.ui.SysMessageFragment

// 全部系统消息标记已读的回调
internal class SysMessageMarkAllReadHandler(
    private val fragment: SysMessageFragment
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            // Every item is cast to SystemMessageItem, so another type in data throws. One full
            // redraw follows, then the counts are reloaded rather than lowered.
            for (item in fragment.mAdapter.data) {
                val sysItem = item as SystemMessageItem
                sysItem.systemMessageData.setRead(true)
            }
            fragment.mAdapter.notifyDataSetChanged()
            fragment.messageViewModel.loadUnReadNum()
        }
    }
}
