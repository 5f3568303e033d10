/*
 * Serves as an error callback for loading About details: it dismisses loading, shows the failure
 * stub, hides the version-check layout and detaches the info list's adapter.
 */
package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutFragment

class AboutDeviceLoadErrorHandler(private val fragment: AboutFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        fragment.binding.loadingFailedStub.visibility = View.VISIBLE
        fragment.binding.checkVersionLayout.visibility = View.GONE
        fragment.binding.deviceInfos.adapter = null
    }
}
