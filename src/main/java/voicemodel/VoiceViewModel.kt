package voicemodel

import app.listener.VoiceItemListener
import app.voice.VoiceItem

/** What a voice row's binding calls when the row is tapped: hands the voice to the talk panel. */
class VoiceViewModel(private val listener: VoiceItemListener) {
    fun onVoiceSelected(item: VoiceItem) = listener.onItemClick(item)
}
