package app.message.callbacks

import com.client.message.ui.AlertMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log
import app.message.AlertMessageItem

// 告警消息分页加载结果：成功则追加数据并更新加载更多状态，失败则标记加载失败
internal class AlertMessageStateObserver(private val fragment: AlertMessageFragment) : Function1<LoadState<*>, Unit> {
    override fun invoke(state: LoadState<*>) {
        // The cast is only reached when hasData holds.
        if (state.hasData()) {
            val success = state as LoadState.Success<List<AlertMessageItem>>
            fragment.mAlertMessageAdapter.addData(success.data)

            // A page of fewer than 7 items is taken as the last one. For example, 5 items end
            // loading more, while 7 or more complete this page and allow the next.
            if (success.data.size < 7) {
                fragment.mAlertMessageAdapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.mAlertMessageAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            // A failure shows the retry footer, and the failure is logged.
            fragment.mAlertMessageAdapter.loadMoreModule.loadMoreFail()

            Log.e("SysMessageFragment", "loadMore fail $state")
        }
    }
}
