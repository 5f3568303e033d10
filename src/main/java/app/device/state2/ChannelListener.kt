package app.device.state2

/** Told by a [LiveChannelPlayEntity] when its channel's sound, playing state or stream changes. */
interface ChannelListener {
    fun onSoundChanged(open: Boolean, recordAudio: Boolean)

    fun onPlayingChanged(playing: Boolean)

    fun onStreamChanged(stream: String)
}
