package core.rx

import app.playback2.PreviewMode
import com.client.doorbell.live.DoorbellLiveFragment

/**
 * Enters talk mode: marks the Voice menu item with false, turns off voiceEnabled in the live view
 * model, and then sets the preview mode to TALK.
 */
class VoiceTalkAction(val fragment: DoorbellLiveFragment) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.updateMenuItemState(
            "Voice",
            false,
            fragment.doorbellViewModel
        )
        DoorbellLiveFragment.getLiveViewModel(fragment).voiceEnabled.value = false
        fragment.doorbellViewModel.previewMode.value = PreviewMode.TALK
    }
}
