/*
 * Error callback for an AboutMultiChannelFragment request. For any Throwable it shows the
 * loading-failed stub, detaches the device info list's adapter and dismisses loading.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

/** 网络/解析错误回调 */
class MultiChannelErrorHandler(private val fragment: AboutMultiChannelFragment) : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val throwable = param as Throwable
        fragment.binding.loadingFailedStub.visibility = View.VISIBLE
        fragment.binding.deviceInfos.adapter = null
        fragment.dismissLoading()
        return Unit
    }
}
