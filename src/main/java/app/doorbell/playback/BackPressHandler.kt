package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment

class BackPressHandler(private val fragment: DoorbellPlaybackFragment) : () -> Unit {
    override fun invoke() {
        // While the bar's Full is on (playingState, which updateFullScreenState flips), back turns it off; otherwise it finishes the activity.
        if (fragment.playbackViewModel.playingState.value == true) {
            fragment.playbackViewModel.playingState.value = false
        } else {
            fragment.requireActivity().finish()
        }
    }
}
