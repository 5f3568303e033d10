/*
 * Callback that opens storage for the device's cloudId, passing the inverse of sharedFlag; the
 * argument is ignored.
 */
package nvr.live.callbacks

import com.module.basicfunction.BaseActViewModel
import com.module.nvr.live.NvrLiveFragment

class ChannelSelectHandler(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        BaseActViewModel.openStorage(
            fragment.nvrViewModel.deviceParams.cloudId,
            !fragment.nvrViewModel.deviceParams.sharedFlag
        )
    }
}
