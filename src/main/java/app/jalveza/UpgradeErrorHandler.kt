/*
 * Error path for the upgrade request. It hides loading, clears the device list adapter and shows
 * the loading-failed stub, ending in the same state as LoadErrorHandler.
 */
package app.jalveza

import android.view.View
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment

class UpgradeErrorHandler(val fragment: AboutMultiChannelFragment) : Function1<Throwable, Any> {
    override fun invoke(e: Throwable): Any {
        val single = fragment
        single.dismissLoading()
        single.binding.deviceInfos.setAdapter(null)
        single.binding.loadingFailedStub.setVisibility(View.VISIBLE)
        return Unit
    }
}
