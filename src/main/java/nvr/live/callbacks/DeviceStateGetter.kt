/*
 * Returns the NVR view model's current expandState value, which may be null.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class DeviceStateGetter(
    private val fragment: NvrLiveFragment,
) : () -> Boolean? {
    override fun invoke(): Boolean? = fragment.nvrViewModel.expandState.value
}
