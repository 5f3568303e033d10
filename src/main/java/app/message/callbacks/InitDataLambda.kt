/*
 * Handles the first load of system messages for SysMessageFragment, as a one-argument function
 * object over LoadState. When data arrives, it sets the ordinary empty view and appends the items.
 * Otherwise it logs the state and installs a no-network view whose retry button calls
 * initData(false) again.
 */
package app.message.callbacks

import android.widget.Button
import com.client.message.R
import app.message.SystemMessageItem
import com.client.message.ui.SysMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Lambda

class InitDataLambda(private val fragment: SysMessageFragment) : Lambda<Unit>(1), Function1<LoadState<*>, Unit> {
    override fun invoke(loadState: LoadState<*>) {
        if (loadState.hasData()) {
            // hasData is taken to mean a Success holding a list of SystemMessageItem. Any other
            // state would make this cast throw.
            val newData = (loadState as LoadState.Success<List<SystemMessageItem>>).data
            // 设置空状态布局
            fragment.mAdapter.setEmptyView(R.layout.message_empty_view)
            fragment.mAdapter.addData(newData)
        } else {
            Log.e("SysMessageFragment", "initData $loadState")
            val emptyView = fragment.layoutInflater.inflate(
                R.layout.message_no_network_view,
                fragment.binding.rvList,
                false
            )
            // Each retry goes through the same path, so a second failure installs a fresh
            // no-network view.
            emptyView.findViewById<Button>(R.id.btn_message_retry).setOnClickListener {
                fragment.binding.also {
                    fragment.initData(false)
                }
            }
            fragment.mAdapter.setEmptyView(emptyView)
        }
    }
}
