/*
 * On a load failure, shows the fragment's loading-failed stub, detaches the device list adapter so
 * no stale rows remain, and hides the loading indicator.
 */
package app.jalveza

import android.view.View
import com.module.fenvatec.general.aboutchannel.AboutMultiChannelFragment

class LoadErrorHandler(val fragment: AboutMultiChannelFragment) : Function1<Throwable, Any> {
    override fun invoke(e: Throwable): Any {
        this.fragment.binding.loadingFailedStub.setVisibility(View.VISIBLE)
        this.fragment.binding.deviceInfos.setAdapter(null)
        this.fragment.dismissLoading()
        return Unit
    }
}
