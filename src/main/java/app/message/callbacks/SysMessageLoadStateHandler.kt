/*
 * Applies one load-more page of system messages to the fragment's adapter. A non-empty page is
 * appended and the load-more footer is marked complete. A result without data marks the load as
 * failed and is logged.
 */
package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.ui.SysMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log

class SysMessageLoadStateHandler(
    val fragment: SysMessageFragment,
) : (LoadState<*>) -> Unit {
    override fun invoke(result: LoadState<*>) {
        if (result.hasData()) {
            val newData = (result as LoadState.Success<List<SystemMessageItem>>).data
            // An empty page appends nothing and ends loading more.
            if (newData.isEmpty()) {
                fragment.mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                fragment.mAdapter.addData(newData)
                fragment.mAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            fragment.mAdapter.loadMoreModule.loadMoreFail()
            Log.e("SysMessageFragment", "loadMore Error $result")
        }
    }

}
