/*
 * Passes the received Boolean straight to updatePlaybackIcons on the playback view model.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class SoundToggleHandler(
    private val xlogConstants: NvrPlaybackFragment
) : (Boolean) -> Unit {
    override fun invoke(b: Boolean) {
        xlogConstants.playbackViewModel.updatePlaybackIcons(b)
    }
}
