/*
 * On a true result, marks the alert at the given position read, redraws that one row and lowers
 * the alert unread count by one. False changes nothing, and no loading indicator is dismissed
 * here.
 */
package app.message.callbacks

import app.message.AlertMessageItem
import com.client.message.ui.AlertMessageFragment

// 标记单条告警消息已读的回调
internal class AlertMessageReadHandler(
    private val fragment: AlertMessageFragment,
    private val position: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            (fragment.mAlertMessageAdapter.data[position] as AlertMessageItem)
                .alertData.isRead = true
            fragment.mAlertMessageAdapter.notifyItemChanged(position)
            fragment.messageViewModel.decrementUnReadNum(1, true)
        }
    }
}
