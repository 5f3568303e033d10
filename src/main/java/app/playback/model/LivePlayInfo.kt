/*
 * Holds the parameters of a live stream for Gson: ids, message id, channel, stream type, an
 * auto-connect flag and the sizes of a primary and a secondary surface. The @SerializedName keys,
 * several of which contain spaces, fix the JSON output independently of the Kotlin property names.
 * Only stream type and the surface sizes can change after construction. No equals or hashCode is
 * defined, so two instances are equal only if they are the same object.
 */
package app.playback.model

import com.google.gson.annotations.SerializedName

class LivePlayInfo(
    @SerializedName("did") private var did: String,
    @SerializedName("uid") private var uid: String,
    @SerializedName("msg_id") private var msgId: String,
    @SerializedName("android_surface_width") private var surfaceWidth: Int,
    @SerializedName("android_surface_height") private var surfaceHeight: Int,
    @SerializedName("android_surface_width_second") private var surface2Width: Int,
    @SerializedName("android_surface_height_second") private var surface2Height: Int,
    @SerializedName("channel") private var channel: Int,
    @SerializedName("stream type") private var streamType: String,
    @SerializedName("auto connect") private var autoConnect: Boolean
) {

    /**
     * keyInfo starts empty, and nothing in this class assigns it afterwards.
     */
    @SerializedName("KI")
    private var keyInfo: String = ""

    /**
     * No setters exist for these two options, so they keep 0 and false unless Gson or reflection
     * writes them.
     */
    @SerializedName("cached decoded frame")
    private var cachedDecodedFrame = 0

    @SerializedName("disable hardware decode")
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
     * toString leaves out keyInfo and the secondary surface size.
     */
    override fun toString(): String {
        return "did='$did', uid='$uid', msgId='$msgId', surfaceWidth=$surfaceWidth, surfaceHeight=$surfaceHeight, channel=$channel, streamType='$streamType', autoConnect=$autoConnect, cachedDecodedFrame=$cachedDecodedFrame, disableHardwareDecode=$disableHardwareDecode"
    }
}
