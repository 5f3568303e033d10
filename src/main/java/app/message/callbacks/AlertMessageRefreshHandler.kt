package app.message.callbacks

import com.client.message.ui.AlertMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log

class AlertMessageRefreshHandler(
    val fragment: AlertMessageFragment,
) : (LoadState) -> Unit {
    override fun invoke(result: LoadState) {
        if (result.hasData) {
            val newData = (result as LoadState.Success).data
            // New messages go at the top, so each existing row moves down by newData.size. For
            // example, 5 new items move row 0 to row 5.
            fragment.mAlertMessageAdapter.data.addAll(0, newData)
            fragment.mAlertMessageAdapter.notifyItemRangeInserted(0, newData.size)
            fragment.mAlertMessageAdapter.j(newData.size)
            fragment.mAlertMessageAdapter.s().g(true)
        } else {
            // g(true) runs on both outcomes, and only a failure is logged.
            fragment.mAlertMessageAdapter.s().g(true)
            Log.e("AlertMessageFragment", "refreshData $result")
        }
    }

}
