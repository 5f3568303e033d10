package liveactions

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * The voice panel of the call overlay went away: an open VOICE mode has nothing left to show and
 * falls back to NONE.
 */
class CalloutVoiceObserver(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled && fragment.doorbellViewModel.previewMode.value == PreviewMode.VOICE) {
            fragment.doorbellViewModel.previewMode.value = PreviewMode.NONE
        }
    }
}

/** The same for the voice panel over the video (overlay display mode). */
class OverlayVoiceObserver(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (!enabled && fragment.doorbellViewModel.previewMode.value == PreviewMode.VOICE) {
            fragment.doorbellViewModel.previewMode.value = PreviewMode.NONE
        }
    }
}
