/*
 * Recovers the multi-channel About screen after a failed load by dismissing loading, removing the
 * list adapter so no stale rows stay, and showing the failure stub.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutMultiChannelFragment

class AboutMultiChannelLoadErrorHandler(private val fragment: AboutMultiChannelFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        val binding = fragment.binding
        binding.deviceInfos.adapter = null
        val binding2 = fragment.binding
        binding2.loadingFailedStub.visibility = View.VISIBLE
    }
}
