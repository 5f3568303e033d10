package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import q0.LiveDataScope

class PlaybackDateObserverBinder(private val fragment: DoorbellPlaybackFragment) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Each date overwrites pendingText, which PlaybackInfoBinder also sets from picPath.
        scope.onChanged = { date: String ->
            fragment.playbackViewModel.pendingText = date
        }
    }
}
