/*
 * Reloads playback by delegating to the fragment's player view model.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class PlaybackReloadAction(
    private val fragment: NvrPlaybackFragment,
) : () -> Unit {
    override fun invoke() = fragment.aiPlayerViewModel.reloadPlayback()
}
