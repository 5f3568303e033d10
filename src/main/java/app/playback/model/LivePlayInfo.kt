package app.playback.model

/**
 * Unlike the local and remote infos, this class keeps identity equals and hashCode, so two
 * instances with the same fields stay distinct keys.
 */
class LivePlayInfo(
    @s5.b("did") private var did: String,
    @s5.b("uid") private var uid: String,
    @s5.b("msg_id") private var msgId: String,
    @s5.b("android_surface_width") private var surfaceWidth: Int,
    @s5.b("android_surface_height") private var surfaceHeight: Int,
    @s5.b("android_surface_width_second") private var surface2Width: Int,
    @s5.b("android_surface_height_second") private var surface2Height: Int,
    @s5.b("channel") private var channel: Int,
    @s5.b("stream type") private var streamType: String,
    @s5.b("auto connect") private var autoConnect: Boolean
) {

    /**
     * Not a constructor argument and has no setter, so only code inside this class can assign it.
     */
    @s5.b("KI")
    private var keyInfo: String = ""

    @s5.b("cached decoded frame")
    private var cachedDecodedFrame = 0

    @s5.b("disable hardware decode")
    private var disableHardwareDecode = false
    fun setStreamType(streamType: String) {
        this.streamType = streamType
    }
    fun setSurface2Height(surface2Height: Int) {
        this.surface2Height = surface2Height
    }

    fun setSurface2Width(surface2Width: Int) {
        this.surface2Width = surface2Width
    }

    fun setSurfaceHeight(surfaceHeight: Int) {
        this.surfaceHeight = surfaceHeight
    }

    fun setSurfaceWidth(surfaceWidth: Int) {
        this.surfaceWidth = surfaceWidth
    }
    /**
     * keyInfo and the second surface size are not included in this text.
     */
    override fun toString(): String {
        return "did='$did', uid='$uid', msgId='$msgId', surfaceWidth=$surfaceWidth, surfaceHeight=$surfaceHeight, channel=$channel, streamType='$streamType', autoConnect=$autoConnect, cachedDecodedFrame=$cachedDecodedFrame, disableHardwareDecode=$disableHardwareDecode"
    }
}
