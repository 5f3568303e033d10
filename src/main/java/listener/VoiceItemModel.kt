package listener

import model.VoiceStatusViewModel

/** A voice picked in the voice-changer list. */
interface VoiceItemModel {
    fun onVoiceClick(item: VoiceStatusViewModel)
}
