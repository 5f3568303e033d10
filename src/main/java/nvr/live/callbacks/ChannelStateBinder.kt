/*
 * Callback that shows the stream menu for the current channel info and the current entity's
 * controller, which is null when there is no current entity.
 */
package nvr.live.callbacks

import com.module.nvr.live.NvrLiveFragment

class ChannelStateBinder(private val fragment: NvrLiveFragment) :(Any?)->Unit{
    override fun invoke(p1: Any?) {
        val currentChannelInfo = fragment.nvrViewModel.currentChannelInfo
        val currentEntity = fragment.viewModel.currentEntity
        fragment.showStreamMenu(currentChannelInfo, currentEntity?.controller)
    }
}
