/*
 * Describes the JSON body of a user info response for Gson, with an @SerializedName key on every
 * property of a set of nested data classes. The top level holds account flags, two device lists
 * typed Dev, two group lists typed Group and optional cloud storage info. Dev nests DevInfo, which
 * splits into one DeviceInfo and a list of ChannelInfo, while Group nests Batch entries. Because
 * each key is explicit, Kotlin property names can change without changing the wire format, and
 * most properties are var with mutable lists, so a parsed instance can be edited in place.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * Gson fills these properties by reflection and does not enforce Kotlin nullability, so a non-null
 * type such as devs or email does not by itself prove the key was present in the JSON; the
 * nullable lists are the ones the types mark as optional.
 */
data class UserInfoResponseBody(

    @SerializedName("email")
    var email: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("mfa")
    var mfa: Boolean,

    @SerializedName("pwd_locked")
    var pwdLocked: Boolean,

    @SerializedName("notdisturb")
    var notdisturb: Boolean,

    @SerializedName("devs")
    var devs: MutableList<Dev>,

    @SerializedName("unaccepted_devs")
    var unacceptedDevs: MutableList<Dev>?,

    @SerializedName("groups")
    var groups: MutableList<Group>?,

    @SerializedName("unaccepted_groups")
    var unacceptedGroups: MutableList<Group>?,

    @SerializedName("cloud_storage_info")
    var cloudStorageInfo:CloudStorageInfo?
) {
    /**
     * Groups the cloud channels with a ServiceInfo; notification, payment and productType stay as
     * raw Int codes with no mapping in this file.
     */
    data class CloudStorageInfo (
        @SerializedName("channels")
        val channels: List<Channel>,
        @SerializedName("notification")
        val notification: Int,
        @SerializedName("payment")
        val payment: Int,
        @SerializedName("product_type")
        val productType: Int,
        @SerializedName("service_info")
        val serviceInfo: ServiceInfo
    )

    /**
     * Ties one cloud_id to a list of channel numbers; Dev carries a cloudId under the same JSON
     * key, which is the only shared field between the two.
     */
    data class Channel (
        @SerializedName("channel")
        val channel: List<Int>,
        @SerializedName("cloud_id")
        val cloudId: String
    )

    /**
     * Time and duration values are kept exactly as sent, with startTime and endTime as Long and
     * serviceTime and storeTime as Int, and no unit conversion here.
     */
    data class ServiceInfo (
        @SerializedName("channel_num")
        val channelNum: Int,
        @SerializedName("price")
        val price: Double,
        @SerializedName("start_time")
        val startTime: Long,
        @SerializedName("end_time")
        val endTime: Long,
        @SerializedName("service_time")
        val serviceTime: Int,
        @SerializedName("store_time")
        val storeTime: Int
    )

    /**
     * One device entry, used for both owned devices and pending shares; sharing details such as
     * from_uid, right and shared are nullable.
     */
    data class Dev(
        @SerializedName("did")
        var did: String,

        @SerializedName("name")
        var name: String,

        @SerializedName("from_name")
        var fromName: String,

        @SerializedName("cloud_id")
        var cloudId: String,

        @SerializedName("sub_notdisturb")
        var subNotDisturb: Boolean?,

        @SerializedName("dev_info")
        var devInfo: DevInfo,

        @SerializedName("shared")
        var shared: Boolean?,

        @SerializedName("right")
        var right: Right?,

        @SerializedName("from_uid")
        var fromUid: String?,

        @SerializedName("KI")
        var KI: String,

        @SerializedName("is_nch")
        var isNch: Boolean?,

        @SerializedName("chn_info")
        var chnInfo: MutableList<ChnInfo>?,

        @SerializedName("nickname")
        var nickname: String?,

        @SerializedName("from_email")
        var fromEmail: String?,
        @SerializedName("group_id")
        var groupId: String?,
        @SerializedName("sort")
        var sort: Int?

    ) {
        // Short summary of the main fields only
        override fun toString(): String {
            // devInfo is printed through its generated data class toString, so the text also
            // expands the nested DeviceInfo and every ChannelInfo, which can make it long for
            // devices with many channels.
            return "did: $did, name: $name, from_name: $fromName, cloud_id: $cloudId, dev_info: $devInfo, shared: $shared, right: $right, from_uid: $fromUid"
        }
    }

    /**
     * Splits capabilities that apply to the whole device from the per-channel list, which may be
     * null.
     */
    data class DevInfo(
        @SerializedName("device_info")
        var deviceInfo: DeviceInfo,

        @SerializedName("channel_info")
        var channelInfo: MutableList<ChannelInfo>?

    )

    data class DeviceInfo(
        @SerializedName("stream_encryption")
        var streamEncryption: MutableList<String>?,

        @SerializedName("scenes")
        var scenes: Scenes?,

        @SerializedName("support")
        var support: MutableList<String>?,

        @SerializedName("product_code")
        var productCode: String,

        @SerializedName("speed_playback")
        var speedPlayback: List<List<String>>?,

        @SerializedName("playback_stream")
        var playbackStream: MutableList<String>?,

        @SerializedName("playback_rec_type")
        var playbackRecType:  MutableList<String>?,

        @SerializedName("playback_rec_type_sort")
        var playbackRectTypeSort:  HashMap<String, MutableList<String>>?,

        @SerializedName("max_channel_num")
        var maxChannelNum: Int?,

        @SerializedName("alert_message_type")
        val alertMessageType: List<String>?,

        @SerializedName("support_wifi_type")
        var supportWifiType: List<String>?

    )

    /**
     * Here channel is a String, while ChnInfo.chn is an Int, so matching the two needs a
     * conversion; speak_mode and mirror_mode keep snake case property names.
     */
    data class ChannelInfo(
        @SerializedName("channel")
        var channel: String,

        @SerializedName("preview_stream")
        var previewStream: List<String>?,

        @SerializedName("speak_mode")
        var speak_mode: String?,

        @SerializedName("mirror_mode")
        var mirror_mode: List<String>?,

        @SerializedName("ptz_mode")
        var ptzMode: List<String>?,

        @SerializedName("ptz_version")
        var ptzVersion: String?,

        @SerializedName("scenes")
        var scenes: Scenes?,

        @SerializedName("support")
        var support: MutableList<String>?,

        //多通道流加密支持类型
        @SerializedName("stream_encryption")
        var streamEncryption: MutableList<String>?,
        //全景角度
        @SerializedName("panorama_angle")
        var panoramaAngle: Int?,

        @SerializedName("channel_name")
        var channelName: String?,

        @SerializedName("product_code")
        var productCode: String?
    )

    /**
     * Per-channel access right and name inside a Dev, indexed by the Int chn.
     */
    data class ChnInfo(
        @SerializedName("chn")
        var chn: Int,

        @SerializedName("right")
        var right: Right?,

        @SerializedName("name")
        var name: String?
    )

    /**
     * The empty-list default for batches applies only to Kotlin constructor calls, because Gson
     * cannot call this constructor without values for the other parameters.
     */
    data class Group(
        @SerializedName("name")
        var name: String,

        @SerializedName("group_id")
        var groupId: String,

        @SerializedName("from_id")
        var fromId: String?,

        @SerializedName("from_uid")
        var fromUid: String?,

        @SerializedName("nickname")
        var nickname: String?,

        @SerializedName("from_email")
        var fromEmail: String?,

        @SerializedName("batches")
        var batches:  MutableList<Batch> = mutableListOf()
    )

    /**
     * Scene conditions and actions as string lists, shared by DeviceInfo and ChannelInfo.
     */
    data class Scenes(
        @SerializedName("condition")
        var condition: MutableList<String>?,

        @SerializedName("action")
        var action: MutableList<String>?,

    )
    /**
     * A named entry with an on or off switch and an id, held in a Group's batches.
     */
    data class Batch (
        @SerializedName("name")
        var name: String,
        @SerializedName("switch")
        var switch: Boolean,
        @SerializedName("batch_id")
        var batchId: String,
    )

}
