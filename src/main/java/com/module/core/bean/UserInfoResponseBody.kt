package com.module.core.bean

import json.JsonFieldName

/**
 * devs is non-null while the unaccepted lists, groups and cloud_storage_info are nullable, so
 * callers must null-check those four but not devs.
 */
data class UserInfoResponseBody(

    @JsonFieldName("email")
    var email: String,

    @JsonFieldName("name")
    var name: String,

    @JsonFieldName("mfa")
    var mfa: Boolean,

    @JsonFieldName("pwd_locked")
    var pwdLocked: Boolean,

    @JsonFieldName("notdisturb")
    var notdisturb: Boolean,

    @JsonFieldName("devs")
    var devs: MutableList<Dev>,

    @JsonFieldName("unaccepted_devs")
    var unacceptedDevs: MutableList<Dev>?,

    @JsonFieldName("groups")
    var groups: MutableList<Group>?,

    @JsonFieldName("unaccepted_groups")
    var unacceptedGroups: MutableList<Group>?,

    @JsonFieldName("cloud_storage_info")
    var cloudStorageInfo:CloudStorageInfo?
) {
    /**
     * Every field is non-null, so a present cloud_storage_info must carry channels and
     * service_info.
     */
    data class CloudStorageInfo (
        @JsonFieldName("channels")
        val channels: List<Channel>,
        @JsonFieldName("notification")
        val notification: Int,
        @JsonFieldName("payment")
        val payment: Int,
        @JsonFieldName("product_type")
        val productType: Int,
        @JsonFieldName("service_info")
        val serviceInfo: ServiceInfo
    )

    data class Channel (
        @JsonFieldName("channel")
        val channel: List<Int>,
        @JsonFieldName("cloud_id")
        val cloudId: String
    )

    data class ServiceInfo (
        @JsonFieldName("channel_num")
        val channelNum: Int,
        @JsonFieldName("price")
        val price: Double,
        @JsonFieldName("start_time")
        val startTime: Long,
        @JsonFieldName("end_time")
        val endTime: Long,
        @JsonFieldName("service_time")
        val serviceTime: Int,
        @JsonFieldName("store_time")
        val storeTime: Int
    )

    /**
     * Generated equals and hashCode compare every field, so two entries with the same did but a
     * different sort or nickname are not equal.
     */
    data class Dev(
        @JsonFieldName("did")
        var did: String,

        @JsonFieldName("name")
        var name: String,

        @JsonFieldName("from_name")
        var fromName: String,

        @JsonFieldName("cloud_id")
        var cloudId: String,

        @JsonFieldName("sub_notdisturb")
        var subNotDisturb: Boolean?,

        @JsonFieldName("dev_info")
        var devInfo: DevInfo,

        @JsonFieldName("shared")
        var shared: Boolean?,

        @JsonFieldName("right")
        var right: Right?,

        @JsonFieldName("from_uid")
        var fromUid: String?,

        @JsonFieldName("KI")
        var KI: String,

        @JsonFieldName("is_nch")
        var isNch: Boolean?,

        @JsonFieldName("chn_info")
        var chnInfo: MutableList<ChnInfo>?,

        @JsonFieldName("nickname")
        var nickname: String?,

        @JsonFieldName("from_email")
        var fromEmail: String?,
        @JsonFieldName("group_id")
        var groupId: String?,
        @JsonFieldName("sort")
        var sort: Int?

    ) {
        // Short summary of the main fields only
        override fun toString(): String {
            // Replaces the generated data-class toString, so KI, is_nch, chn_info, nickname,
            // from_email, group_id, sort and sub_notdisturb never appear in the printed text.
            return "did: $did, name: $name, from_name: $fromName, cloud_id: $cloudId, dev_info: $devInfo, shared: $shared, right: $right, from_uid: $fromUid"
        }
    }

    data class DevInfo(
        @JsonFieldName("device_info")
        var deviceInfo: DeviceInfo,

        @JsonFieldName("channel_info")
        var channelInfo: MutableList<ChannelInfo>?

    )

    data class DeviceInfo(
        @JsonFieldName("stream_encryption")
        var streamEncryption: MutableList<String>?,

        @JsonFieldName("scenes")
        var scenes: Scenes?,

        @JsonFieldName("support")
        var support: MutableList<String>?,

        @JsonFieldName("product_code")
        var productCode: String,

        @JsonFieldName("speed_playback")
        var speedPlayback: List<List<String>>?,

        @JsonFieldName("playback_stream")
        var playbackStream: MutableList<String>?,

        @JsonFieldName("playback_rec_type")
        var playbackRecType:  MutableList<String>?,

        @JsonFieldName("playback_rec_type_sort")
        var playbackRectTypeSort:  HashMap<String, MutableList<String>>?,

        @JsonFieldName("max_channel_num")
        var maxChannelNum: Int?,

        @JsonFieldName("alert_message_type")
        val alertMessageType: List<String>?,

        @JsonFieldName("support_wifi_type")
        var supportWifiType: List<String>?

    )

    /**
     * channel is a String here, while ChnInfo.chn is an Int and Channel.channel holds Ints, so
     * matching a channel across these classes needs a conversion.
     */
    data class ChannelInfo(
        @JsonFieldName("channel")
        var channel: String,

        @JsonFieldName("preview_stream")
        var previewStream: List<String>?,

        @JsonFieldName("speak_mode")
        var speak_mode: String?,

        @JsonFieldName("mirror_mode")
        var mirror_mode: List<String>?,

        @JsonFieldName("ptz_mode")
        var ptzMode: List<String>?,

        @JsonFieldName("ptz_version")
        var ptzVersion: String?,

        @JsonFieldName("scenes")
        var scenes: Scenes?,

        @JsonFieldName("support")
        var support: MutableList<String>?,

        //多通道流加密支持类型
        @JsonFieldName("stream_encryption")
        var streamEncryption: MutableList<String>?,
        //全景角度
        @JsonFieldName("panorama_angle")
        var panoramaAngle: Int?,

        @JsonFieldName("channel_name")
        var channelName: String?,

        @JsonFieldName("product_code")
        var productCode: String?
    )

    /**
     * Per-channel rights; right is nullable, so an absent entry must be handled separately from a
     * present one.
     */
    data class ChnInfo(
        @JsonFieldName("chn")
        var chn: Int,

        @JsonFieldName("right")
        var right: Right?,

        @JsonFieldName("name")
        var name: String?
    )

    /**
     * batches falls back to an empty list when constructed without it, unlike the other list
     * fields, which stay null.
     */
    data class Group(
        @JsonFieldName("name")
        var name: String,

        @JsonFieldName("group_id")
        var groupId: String,

        @JsonFieldName("from_id")
        var fromId: String?,

        @JsonFieldName("from_uid")
        var fromUid: String?,

        @JsonFieldName("nickname")
        var nickname: String?,

        @JsonFieldName("from_email")
        var fromEmail: String?,

        @JsonFieldName("batches")
        var batches:  MutableList<Batch> = mutableListOf()
    )

    /**
     * Shared by DeviceInfo and ChannelInfo; either list may be null independently.
     */
    data class Scenes(
        @JsonFieldName("condition")
        var condition: MutableList<String>?,

        @JsonFieldName("action")
        var action: MutableList<String>?,

    )
    /**
     * batch_id, name and switch are all required.
     */
    data class Batch (
        @JsonFieldName("name")
        var name: String,
        @JsonFieldName("switch")
        var switch: Boolean,
        @JsonFieldName("batch_id")
        var batchId: String,
    )

}
