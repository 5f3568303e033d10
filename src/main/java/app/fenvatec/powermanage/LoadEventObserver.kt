/*
 * Logs each loading flag. True shows the fragment's loading indicator, passing false to
 * showLoading, and false dismisses it.
 */
package app.fenvatec.powermanage

import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.tencent.mars.xlog.Log

/**
 * 加载事件观察者
 */
class LoadEventObserver(private val fragment: PowerManageFragment) : (Boolean) -> Unit {

    override fun invoke(load: Boolean) {
        Log.i("PowerManageFragment", "loadEvent: $load")
        if (load) fragment.showLoading(false) else fragment.dismissLoading()
    }
}
