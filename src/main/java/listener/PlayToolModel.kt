package listener

/** The voice-changer and record buttons of the answer screen's tool bar. */
interface PlayToolModel {
    fun onVoiceClick()
    fun onRecordClick()
}
