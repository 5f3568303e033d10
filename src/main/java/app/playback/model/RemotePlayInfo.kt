/*
 * Holds a recorded-playback request for Gson: device and user ids, key info, message id, both
 * surface sizes, channel, stream type, record types, a begin and end time, optional speed-playback
 * lists and three fixed decode options. Setters let a caller move the time window or change record
 * types, stream type, channel and surface sizes after construction. equals and hashCode cover all
 * seventeen fields, so two requests differing only in endTime are unequal. Mutating an instance
 * changes its hash, which matters if it is stored in a hashed collection.
 */
package app.playback.model
import com.google.gson.annotations.SerializedName

/**
 * The time strings are stored as given; nothing here checks their format or that begin comes
 * before end.
 */
class RemotePlayInfo(
    @SerializedName("did") private var did: String,
    @SerializedName("uid") private var uid: String,
    @SerializedName("KI") private var keyInfo: String,
    @SerializedName("msg_id") private var msgId: String,
    @SerializedName("android_surface_width") private var surfaceWidth: Int,
    @SerializedName("android_surface_height") private var surfaceHeight: Int,
    @SerializedName("android_surface_width_second") private var surface2Width: Int,
    @SerializedName("android_surface_height_second") private var surface2Height: Int,
    @SerializedName("channel") private var channel: Int,
    @SerializedName("stream type") private var streamType: String,
    @SerializedName("record type") private var recordType: List<String>,
    @SerializedName("begin time") private var beginTime: String,
    @SerializedName("end time") private var endTime: String,
    @SerializedName("speed_playback") private var speedPlayback: List<List<String>>?
) {
    /**
     * These three options have no setters, so they keep false, 0 and false unless written
     * reflectively.
     */
    @SerializedName("sync play")
    private var isSyncPlay = false

    @SerializedName("cached decoded frame")
    private var cachedDecodedFrame = 0

    @SerializedName("disable hardware decode")
    private var disableHardwareDecode = false
    fun setBeginTime(beginTime: String) {
        this.beginTime = beginTime
    }

    fun setEndTime(endTime: String) {
        this.endTime = endTime
    }

    /**
     * The list reference is stored, not copied, so later changes made through that reference
     * appear in this object's JSON, equality and hash.
     */
    fun setRecordType(recordType: List<String>) {
        this.recordType = recordType
    }

    fun setStreamType(streamType: String) {
        this.streamType = streamType
    }
    fun setChannel(channel: Int) {
        this.channel = channel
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

    override fun hashCode(): Int {
        var result = did.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + keyInfo.hashCode()
        result = 31 * result + msgId.hashCode()
        result = 31 * result + surfaceWidth
        result = 31 * result + surfaceHeight
        result = 31 * result + surface2Width
        result = 31 * result + surface2Height
        result = 31 * result + channel
        result = 31 * result + streamType.hashCode()
        // A list's hash depends on element order, matching equals, which compares lists element by
        // element in order. ["All","X"] and ["X","All"] therefore differ.
        result = 31 * result + recordType.hashCode()
        result = 31 * result + beginTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + if (isSyncPlay) 1 else 0
        result = 31 * result + cachedDecodedFrame
        result = 31 * result + if (disableHardwareDecode) 1 else 0
        // A null speedPlayback contributes 0, while an empty list contributes its List hash of 1.
        // Null and empty therefore hash differently, as equals also treats them as different.
        result = 31 * result + (speedPlayback?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemotePlayInfo) return false

        if (did != other.did) return false
        if (uid != other.uid) return false
        if (keyInfo != other.keyInfo) return false
        if (msgId != other.msgId) return false
        if (surfaceWidth != other.surfaceWidth) return false
        if (surfaceHeight != other.surfaceHeight) return false
        if (surface2Width != other.surface2Width) return false
        if (surface2Height != other.surface2Height) return false
        if (channel != other.channel) return false
        if (streamType != other.streamType) return false
        if (recordType != other.recordType) return false
        if (beginTime != other.beginTime) return false
        if (endTime != other.endTime) return false
        if (isSyncPlay != other.isSyncPlay) return false
        if (cachedDecodedFrame != other.cachedDecodedFrame) return false
        if (disableHardwareDecode != other.disableHardwareDecode) return false
        // Nested lists compare element by element, and null equals only null.
        if (speedPlayback != other.speedPlayback) return false

        return true
    }
    /**
     * toString leaves out keyInfo and the secondary surface size.
     */
    override fun toString(): String {
        return "did='$did', uid='$uid', msgId='$msgId', surfaceWidth=$surfaceWidth, surfaceHeight=$surfaceHeight, channel=$channel, streamType='$streamType', recordType=$recordType, beginTime='$beginTime', endTime='$endTime', syncPlay=$isSyncPlay, cachedDecodedFrame=$cachedDecodedFrame, disableHardwareDecode=$disableHardwareDecode, speedPlayback=$speedPlayback"
    }
}
