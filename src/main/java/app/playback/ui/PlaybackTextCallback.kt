/*
 * Hides the empty-text state once a non-empty string arrives; null or empty input leaves the state
 * unchanged.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

// 文本不为空时，将 ViewModel 中的对应状态置为 false
class PlaybackTextCallback(
    private val fragment: NvrPlaybackFragment
) : (String?) -> Unit {

    override fun invoke(s: String?) {
        if (!s.isNullOrEmpty()) {
            fragment.playbackViewModel.emptyTextShown().value = false
        }
    }
}
