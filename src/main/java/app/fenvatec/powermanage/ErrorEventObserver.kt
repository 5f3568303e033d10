/*
 * Logs each error event and shows the fragment's loading-failed layout. The error itself is only
 * logged, never displayed.
 */
package app.fenvatec.powermanage

import android.view.View
import app.result2.Resource
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.tencent.mars.xlog.Log

/**
 * 错误事件观察者
 */
class ErrorEventObserver(private val fragment: PowerManageFragment) : (Resource<*>) -> Unit {

    override fun invoke(error: Resource<*>) {
        Log.i("PowerManageFragment", "errorEvent: $error")
        fragment.binding.layoutLoadingFailed.visibility = View.VISIBLE
    }
}
