/*
 * Handles a refresh of system messages by inserting the loaded items at index 0, ahead of the rows
 * already shown. For any state without data it only logs, leaving the list unchanged.
 */
package app.message.callbacks

import app.message.SystemMessageItem
import com.client.message.ui.SysMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Lambda

class RefreshDataLambda(private val fragment: SysMessageFragment) : Lambda<Unit>(1), Function1<LoadState<*>, Unit> {
    override fun invoke(loadState: LoadState<*>) {
        if (loadState.hasData()) {
            // hasData is taken to mean a Success holding a list of SystemMessageItem; any other
            // state would make this cast throw.
            val newData = (loadState as LoadState.Success<List<SystemMessageItem>>).data
            fragment.mAdapter.addData(0, newData)
        } else {
            Log.e("SysMessageFragment", "refreshData $loadState"
            )
        }
    }
}
