package app.message.callbacks

import com.chad.library.adapter.base.BaseQuickAdapter
import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.AlertMessageFragment
import app.message.AlertMessageItem

// 侧滑删除告警消息的回调
internal class AlertMessageDeleteHandler(
    private val fragment: AlertMessageFragment,
    private val layout: EasySwipeMenuLayout,
    private val position: Int,
    private val adapter: BaseQuickAdapter<*, *>
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.dismissLoading()
        if (value) {
            layout.close()
            // wasRead is captured before adapter.removeAt(position). The item is read from
            // fragment.mAlertMessageAdapter, while removeAt is called on the passed adapter.
            val wasRead = (fragment.mAlertMessageAdapter.data[position] as AlertMessageItem)
                .alertData.isRead
            adapter.removeAt(position)
            if (!wasRead) {
                // Alert handlers pass true; the system-message handlers pass false.
                fragment.messageViewModel.decrementUnReadNum(1, true)
            }
        }
    }
}
