package app.message.callbacks

import com.client.message.ui.AlertMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log
import loadmore.MyLoadMoreModule

// 告警消息分页加载结果：成功则追加数据并更新加载更多状态，失败则标记加载失败
internal class AlertMessageStateObserver(private val fragment: AlertMessageFragment) : Function1<LoadState, Unit> {
    override fun invoke(state: LoadState) {
        // The cast is only reached when hasData holds.
        if (hasData(state)) {
            val success = state as LoadState.Success
            fragment.alertMessageAdapter.h(success.data)

            // A page of fewer than 7 items takes the retryLoad path. For example, 5 items go to
            // retryLoad, while 7 or more set state 1 and schedule a layout check.
            if (success.data.size < 7) {
                MyLoadMoreModule.retryLoad(fragment.alertMessageAdapter.s())
            } else {
                val loadMoreModule: MyLoadMoreModule = fragment.alertMessageAdapter.s()
                if (loadMoreModule.canLoadMore()) {
                    loadMoreModule.loadState = 1
                    loadMoreModule.adapter.notifyItemChanged(loadMoreModule.getLoadMorePosition())
                    loadMoreModule.scheduleLayoutCheck()
                }
            }
        } else {
            // A failure sets state 3 under the same canLoadMore guard, so a disabled load-more
            // footer is left untouched, and the failure is still logged.
            val loadMoreModule: MyLoadMoreModule = fragment.alertMessageAdapter.s()
            if (loadMoreModule.canLoadMore()) {
                loadMoreModule.loadState = 3
                loadMoreModule.adapter.notifyItemChanged(loadMoreModule.getLoadMorePosition())
            }

            Log.e("SysMessageFragment", "loadMore fail $state")
        }
    }
}
