/*
 * True when the bottom menu isn't hidden and playingLive, which must then be non-null, is true.
 */
package nvr.live.callbacks

import com.module.nvr.live.isHideBottomMenu

import com.module.nvr.live.NvrLiveFragment

class ViewModelFlagGetter(
    private val fragment: NvrLiveFragment,
) : () -> Boolean {
    override fun invoke(): Boolean =
        !fragment.bottomMenuAdapter.isHideBottomMenu &&
                fragment.viewModel.playingLive.value!!
}
