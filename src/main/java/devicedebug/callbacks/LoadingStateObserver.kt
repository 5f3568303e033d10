/*
 * Shows the fragment's loading indicator for true and dismisses it for false.
 */
package devicedebug.callbacks

import com.module.fenvatec.debugmode.DeviceDebugFragment

internal class LoadingStateObserver(
    private val fragment: DeviceDebugFragment
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) fragment.showLoading(false) else fragment.dismissLoading()
    }
}
