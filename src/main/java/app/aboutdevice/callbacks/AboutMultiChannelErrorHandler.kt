/*
 * Serves as an error callback for the multi-channel About screen: it dismisses loading, detaches
 * the info list adapter, then reveals the load-failure stub.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

class AboutMultiChannelErrorHandler(private val fragment: AboutMultiChannelFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        val binding = fragment.binding
        binding.deviceInfos.adapter = null
        val binding2 = fragment.binding
        binding2.loadingFailedStub.visibility = View.VISIBLE
    }
}
