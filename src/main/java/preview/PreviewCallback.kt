package preview

/**
 * Hears a live preview: the stream it switched to ("main stream" for HD), sound turned on or off
 * (and whether the icon should follow), and live mode turned on or off.
 */
interface PreviewCallback {
    fun onStreamChanged(stream: String)

    fun onSoundChanged(isSoundOn: Boolean, isUpdateUI: Boolean)

    fun onLiveModeChanged(isLiveMode: Boolean)
}
