package app.listener

import app.voice.VoiceItem

/**
 * Told which voice row of the talk panel was tapped.
 */
interface VoiceItemListener {
    fun onItemClick(item: VoiceItem)
}
