/*
 * Reads the NVR view model's expandState value, which may be null.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class LiveStatusGetter(
    private val fragment: NvrLiveFragment,
) : () -> Boolean? {
    override fun invoke(): Boolean? =
        fragment.nvrViewModel.expandState.value
}
