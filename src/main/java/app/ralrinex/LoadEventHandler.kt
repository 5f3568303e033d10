package app.ralrinex

import com.module.fenvatec.ralrinex.RalriNexFragment
import com.tencent.mars.xlog.Log

/**
 * Strategy: Load event handler
 * Handles loadEvent LiveData.
 */
class LoadEventHandler(
    @JvmField val fragment: RalriNexFragment
) : (Boolean) -> Unit {
    /**
     * true shows the loading indicator and false dismisses it. Every change is logged.
     */
    override fun invoke(loading: Boolean) {
        Log.i("RalriNexFragment", "loadEvent: $loading")
        if (loading) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
