/*
 * Describes one channel talk session with twelve fields that Gson maps to and from JSON keys. Some
 * of those keys contain spaces, such as "talk mode". equals and hashCode both walk the same fields
 * in the same order, so two instances that compare equal always produce the same hash. Because
 * every field is a var, changing one after the object is stored in a HashSet or used as a HashMap
 * key changes its hash, and lookups can then miss it.
 */
package com.module.core.talk

import com.google.gson.annotations.SerializedName
/**
 * Kotlin does not generate equals, hashCode or toString for a data class when they are declared
 * explicitly, so the overrides below replace the generated ones. copy and componentN are still
 * generated.
 */
data class ChannelTalkInfo(
    @SerializedName("did") var did: String,
    @SerializedName("uid") var uid: String,
    @SerializedName("KI") var ki: String,
    @SerializedName("msg_id") var msgId: String,
    @SerializedName("talk mode") var talkMode: String,
    @SerializedName("channel") var channel: Int,
    @SerializedName("sample rate") var sampleRate: Int,
    @SerializedName("enable aec") var enableAec: Boolean,
    @SerializedName("enable rs aec") var enableRSAec: Boolean,
    @SerializedName("audio format") var audioFormat: String,
    @SerializedName("stream_encryption") var streamEncryption: String,
    @SerializedName("save_talk_to_file") var save2File: Boolean = false
) {
    /**
     * Folds each field into the hash as 31 * hash + value. Int overflow silently wraps, and each
     * boolean adds 1 or 0. For example, with channel 1 the step gives 31 * h + 1.
     */
    override fun hashCode(): Int {
        var hash = 0
        hash = 31 * hash + did.hashCode()
        hash = 31 * hash + uid.hashCode()
        hash = 31 * hash + ki.hashCode()
        hash = 31 * hash + msgId.hashCode()
        hash = 31 * hash + talkMode.hashCode()
        hash = 31 * hash + channel
        hash = 31 * hash + sampleRate
        hash = 31 * hash + (if (enableAec) 1 else 0)
        hash = 31 * hash + (if (enableRSAec) 1 else 0)
        hash = 31 * hash + audioFormat.hashCode()
        hash = 31 * hash + streamEncryption.hashCode()
        hash = 31 * hash + (if (save2File) 1 else 0)
        return hash
    }

    /**
     * Prints most fields, but ki and enableRSAec do not appear in the text. A string equal to
     * another instance's string does not prove the two are equal.
     */
    override fun toString(): String {
        return "did='$did', uid='$uid', msgId='$msgId', talkMode='$talkMode', channel=$channel, sampleRate=$sampleRate, enableAec=$enableAec, audioFormat='$audioFormat', streamEncryption='$streamEncryption', save2File=$save2File"
    }

    /**
     * Returns false at the first field that differs, checking in the same order as hashCode. A
     * subclass instance passes the type check because the check uses is.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ChannelTalkInfo) {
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
        if (sampleRate != other.sampleRate) {
            return false
        }
        if (enableAec != other.enableAec) {
            return false
        }
        if (enableRSAec != other.enableRSAec) {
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
