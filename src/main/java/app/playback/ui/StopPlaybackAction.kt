/*
 * Each call stops playback through the NVR view model, with no checks of its own.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class StopPlaybackAction(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Unit {
    override fun invoke() {
        createPlaybackFragment.nvrViewModel.stopPlayback()
    }
}
