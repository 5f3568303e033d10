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
            // b() runs only on success. z(1, true) is called even if the item was already read.
            layout.b()
            (fragment.alertMessageAdapter.data[position] as AlertMessageItem)
                .alertData.setRead(true)
            fragment.alertMessageAdapter.notifyItemChanged(position)
            fragment.messageViewModel.z(1, true)
        }
    }
}
