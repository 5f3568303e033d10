/*
 * Shows the fragment's loading indicator while a load is in progress and dismisses it once the
 * load ends, logging each change.
 */
package app.nightvision

import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.tencent.mars.xlog.Log

class LoadingStateHandler(private val fragment: NightVisionFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        Log.i("NightVisionFragment", "loadEvent: $isLoading")
        if (isLoading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
