/*
 * Handles the result of a pull-to-refresh of alert messages. A result with data inserts the new
 * items at index 0, ahead of the rows already loaded, without clearing them.
 */
package app.message.callbacks

import app.message.AlertMessageItem
import com.client.message.ui.AlertMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log

class AlertMessageRefreshHandler(
    val fragment: AlertMessageFragment,
) : (LoadState<*>) -> Unit {
    override fun invoke(result: LoadState<*>) {
        if (result.hasData()) {
            val newData = (result as LoadState.Success<List<AlertMessageItem>>).data
            fragment.mAlertMessageAdapter.addData(0, newData)
            fragment.mAlertMessageAdapter.loadMoreModule.isEnableLoadMore = true
        } else {
            // Loading more is enabled again on both outcomes, and only a failure is logged.
            fragment.mAlertMessageAdapter.loadMoreModule.isEnableLoadMore = true
            Log.e("AlertMessageFragment", "refreshData $result")
        }
    }

}
