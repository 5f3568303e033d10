package app.message.callbacks

import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.AlertMessageFragment
import app.message.AlertMessageItem

// 侧滑菜单中标记告警消息已读的回调
internal class AlertMessageSwipeReadHandler(
    private val fragment: AlertMessageFragment,
    private val layout: EasySwipeMenuLayout,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            // close() runs only on success. The count drops even if the item was already read.
            layout.close()
            (fragment.mAlertMessageAdapter.data[position] as AlertMessageItem)
                .alertData.isRead = true
            fragment.mAlertMessageAdapter.notifyItemChanged(position)
            fragment.messageViewModel.decrementUnReadNum(1, true)
        }
    }
}
