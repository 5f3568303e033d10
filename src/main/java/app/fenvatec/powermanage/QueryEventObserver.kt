/*
 * Logs each query result. When the result holds a value, its data goes to the view model's
 * updateData; otherwise the loading-failed layout is shown.
 */
package app.fenvatec.powermanage

import android.view.View
import app.request.hasValue
import app.result2.Resource
import com.module.fenvatec.bean.PowerManageChannelData
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.tencent.mars.xlog.Log

/**
 * 查询事件观察者
 */
class QueryEventObserver(private val fragment: PowerManageFragment) : (Resource<*>) -> Unit {

    override fun invoke(query: Resource<*>) {
        Log.i("PowerManageFragment", "queryEvent: $query")
        if (query.hasValue()) {
            // The casts assume hasValue means a Success whose data is PowerManageData. Any other
            // data type throws here.
            val data = (query as Resource.Success<*>).data as PowerManageChannelData.PowerManageData
            fragment.viewModel.updateData(data)
        } else {
            fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
        }
    }
}
