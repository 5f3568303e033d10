/*
 * Each call assigns "live" to the NVR view model's playMode value.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment

class SetLiveModeAction(
    private val createPlaybackFragment: NvrPlaybackFragment
) : () -> Unit {
    override fun invoke() {
            createPlaybackFragment.nvrViewModel.playMode.value = "live"
        }
}
