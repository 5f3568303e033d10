/*
 * Moves the preview mode on voice button clicks, based on the current mode, talkEnabledLive and
 * voiceEnabled; each click ends in TALK, NONE or VOICE.
 */
package core.rx

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel

/** Click listener for the voice mode button. Cycles through VOICE -> TALK -> NONE mode states. */
internal class VoiceModeClickHandler(private val fragment: DoorbellLiveFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(fragment) {
            // From VOICE, enabled talk moves to TALK and clears voiceEnabled; otherwise the mode
            // returns to NONE.
            if (doorbellViewModel.previewModeLive.value === PreviewMode.VOICE) {
                if (doorbellViewModel.talkEnabledLive.value == true) {
                    doorbellViewModel.previewModeLive.value = PreviewMode.TALK
                    (viewModel as DoorbellLiveViewModel).voiceEnabled.value = false
                } else {
                    doorbellViewModel.previewModeLive.value = PreviewMode.NONE
                }
            } else if (doorbellViewModel.talkEnabledLive.value != true) {
                // With talk not enabled, any other mode passes through NONE before VOICE, so both
                // changes are emitted.
                if (doorbellViewModel.previewModeLive.value !== PreviewMode.NONE) {
                    doorbellViewModel.previewModeLive.value = PreviewMode.NONE
                }
                doorbellViewModel.previewModeLive.value = PreviewMode.VOICE
            } else if (doorbellViewModel.talkEnabledLive.value == true &&
                (viewModel as DoorbellLiveViewModel).voiceEnabled.value == true
            ) {
                // Enabled talk with voiceEnabled true goes to TALK and clears voiceEnabled, the
                // same as from VOICE.
                doorbellViewModel.previewModeLive.value = PreviewMode.TALK
                (viewModel as DoorbellLiveViewModel).voiceEnabled.value = false
            } else {
                // Enabled talk with voiceEnabled not true selects VOICE directly, without passing
                // through NONE.
                doorbellViewModel.previewModeLive.value = PreviewMode.VOICE
            }
        }
    }
}
