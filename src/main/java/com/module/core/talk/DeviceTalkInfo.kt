/*
 * Describes one device talk session as twelve Gson-mapped fields. Unlike ChannelTalkInfo, it has
 * enableDb in place of sampleRate. equals and hashCode cover the same twelve fields, so equal
 * instances hash equally. Since each field is mutable, editing one after the object is stored in a
 * hashed collection breaks lookups. toString names each printed field with its JSON key rather
 * than its property name.
 */
package com.module.core.talk

import com.google.gson.annotations.SerializedName
/**
 * The explicit overrides below take precedence over the data class's generated equals, hashCode
 * and toString. save2File defaults to false when a Kotlin caller leaves it out.
 */
data class DeviceTalkInfo(
    @SerializedName("did") var did: String,
    @SerializedName("uid") var uid: String,
    @SerializedName("KI") var ki: String,
    @SerializedName("msg_id") var msgId: String,
    @SerializedName("talk mode") var talkMode: String,
    @SerializedName("channel") var channel: Int,
    @SerializedName("enable aec") var enableAec: Boolean,
    @SerializedName("enable rs aec") var enableRSAec: Boolean,
    @SerializedName("enable db") var enableDb: Boolean,
    @SerializedName("audio format") var audioFormat: String,
    @SerializedName("stream_encryption") var streamEncryption: String,
    @SerializedName("save_talk_to_file") var save2File: Boolean = false
) {
    /**
     * Uses a running 31 * hash + value sum with wrapping Int overflow. Booleans count as 1 or 0,
     * so enableDb true versus false changes only that step by one before later multiplications.
     */
    override fun hashCode(): Int {
        var hash = 0
        hash = 31 * hash + did.hashCode()
        hash = 31 * hash + uid.hashCode()
        hash = 31 * hash + ki.hashCode()
        hash = 31 * hash + msgId.hashCode()
        hash = 31 * hash + talkMode.hashCode()
        hash = 31 * hash + channel
        hash = 31 * hash + (if (enableAec) 1 else 0)
        hash = 31 * hash + (if (enableRSAec) 1 else 0)
        hash = 31 * hash + (if (enableDb) 1 else 0)
        hash = 31 * hash + audioFormat.hashCode()
        hash = 31 * hash + streamEncryption.hashCode()
        hash = 31 * hash + (if (save2File) 1 else 0)
        return hash
    }

    /**
     * Labels values with their JSON key names, including enable rs aec, but leaves out ki.
     */
    override fun toString(): String {
        return "did: $did, uid: $uid, msg_id: $msgId, talk mode: $talkMode, channel: $channel, " +
                "enable aec: $enableAec, enable rs aec: $enableRSAec, enable db: $enableDb, " +
                "audio format: $audioFormat, stream_encryption: $streamEncryption, " +
                "save_talk_to_file: $save2File"
    }

    /**
     * Checks identity first, then each field in hashCode order, returning false at the first
     * mismatch. Any DeviceTalkInfo, including a subclass instance, passes the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeviceTalkInfo) {
            return false
        }
        if (did != other.did) {
            return false
        }
        if (uid != other.uid) {
            return false
        }
        if (ki != other.ki) {
            return false
        }
        if (msgId != other.msgId) {
            return false
        }
        if (talkMode != other.talkMode) {
            return false
        }
        if (channel != other.channel) {
            return false
        }
        if (enableAec != other.enableAec) {
            return false
        }
        if (enableRSAec != other.enableRSAec) {
            return false
        }
        if (enableDb != other.enableDb) {
            return false
        }
        if (audioFormat != other.audioFormat) {
            return false
        }
        if (streamEncryption != other.streamEncryption) {
            return false
        }
        if (save2File != other.save2File) {
            return false
        }
        return true
    }
}
