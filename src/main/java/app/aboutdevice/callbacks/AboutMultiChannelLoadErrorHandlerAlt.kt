/*
 * Does the same recovery in reverse order, showing the stub and removing the adapter before
 * dismissing loading. It serves as the error callback of the channel firmware check.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

class AboutMultiChannelLoadErrorHandlerAlt(private val fragment: AboutMultiChannelFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val binding1 = fragment.binding
        binding1.loadingFailedStub.visibility = View.VISIBLE
        val binding2 = fragment.binding
        binding2.deviceInfos.adapter = null
        fragment.dismissLoading()
    }
}
