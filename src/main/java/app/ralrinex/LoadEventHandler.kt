/*
 * Logs each loading-state change; true shows the fragment's loading indicator through
 * showLoading(false), false dismisses it.
 */
package app.ralrinex

import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.tencent.mars.xlog.Log

/**
 * Strategy: Load event handler
 * Handles loadEvent LiveData.
 */
class LoadEventHandler(
    @JvmField val fragment: DeviceRingFragment
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        Log.i("RalriNexFragment", "loadEvent: $loading")
        if (loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
