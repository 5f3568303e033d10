/*
 * Toggles the preview mode on talk button clicks: it goes back to NONE when TALK is active or talk
 * is enabled, otherwise to TALK.
 */
package core.rx

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment

/** Click listener for the talk button. Toggles between TALK mode and NONE mode. */
internal class TalkButtonClickHandler(private val fragment: DoorbellLiveFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        with(fragment) {
            if (doorbellViewModel.previewModeLive.value === PreviewMode.TALK || doorbellViewModel.talkEnabledLive.value == true) {
                doorbellViewModel.previewModeLive.value = PreviewMode.NONE
            } else {
                // Each set is a separate change, so switching from VOICE emits NONE and then TALK.
                if (doorbellViewModel.previewModeLive.value !== PreviewMode.NONE) {
                    doorbellViewModel.previewModeLive.value = PreviewMode.NONE
                }
                doorbellViewModel.previewModeLive.value = PreviewMode.TALK
            }
        }
    }
}
