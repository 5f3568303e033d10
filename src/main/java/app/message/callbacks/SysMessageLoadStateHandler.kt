package app.message.callbacks

import com.client.message.ui.SysMessageFragment
import com.client.message.viewmodel.LoadState
import com.client.message.viewmodel.hasData
import com.tencent.mars.xlog.Log

class SysMessageLoadStateHandler(
    val fragment: SysMessageFragment,
) : (LoadState) -> Unit {
    /**
     * A load-more page. hasData is taken to mean Success, and the cast throws for any other state.
     */
    override fun invoke(result: LoadState) {
        if (result.hasData) {
            val newData = (result as LoadState.Success).data
            // An empty page appends nothing and hands the load-more module to z0.c_2.f.
            if (newData.isEmpty()) {
                z0.c_2.f(fragment.mAdapter.s())
            } else {
                fragment.mAdapter.h(newData)
                val loadMoreModule = fragment.mAdapter.s()
                if (loadMoreModule.d()) {
                    loadMoreModule.d = 1
                    loadMoreModule.a.notifyItemChanged(loadMoreModule.c())
                    loadMoreModule.b()
                }
            }
        } else {
            val loadMoreModule = fragment.mAdapter.s()
            // The state is set and the footer redrawn only when loadMoreModule.d() holds; the
            // error is logged either way.
            if (loadMoreModule.d()) {
                loadMoreModule.d = 3
                loadMoreModule.a.notifyItemChanged(loadMoreModule.c())
            }
            Log.e("SysMessageFragment", "loadMore Error $result")
        }
    }

}
