/*
 * Passes a show or hide flag straight on to the fragment's applyBottomLayout.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

// 根据传入的布尔值更新回放界面的底部布局
class PlaybackToggleCallback(
    private val fragment: NvrPlaybackFragment
) : (Boolean) -> Unit {

    override fun invoke(shouldShowBottomLayout: Boolean) {
        fragment.applyBottomLayout(shouldShowBottomLayout)
    }
}
