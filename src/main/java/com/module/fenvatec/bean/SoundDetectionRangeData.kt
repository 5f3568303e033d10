/*
 * Models a JSON description of sound detection settings for each channel, read with Gson through
 * the SerializedName keys. The root holds a channel count and a ChannelInfoBean whose map holds
 * one ChannelData per key, and each ChannelData wraps a ChannelBean that groups the individual
 * settings. Gson fills fields by reflection, so a Kotlin non-null type does not prove that the
 * JSON key was present.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SoundDetectionRangeData(
    @SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @SerializedName("channel_info")
    var channelInfo: ChannelInfoBean
){
    data class ChannelInfoBean(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items:LinkedHashMap<String,ChannelData>,
    )

    data class ChannelData(
        @SerializedName("items")
        var items:ChannelBean,
        @SerializedName("type")
        var type: String
    )

    /**
     * Only soundDetectionEnable is declared non-null; every other setting may be absent for a
     * channel, and callers must handle null.
     */
    data class ChannelBean(
        @SerializedName("sound_detection_enable")
        var soundDetectionEnable: SoundDetectionEnable,
        @SerializedName("sound_detection_sensitivity")
        var soundDetectionSensitivity: SoundDetectionSensitivity?,
        @SerializedName("sound_detection_type")
        var soundDetectionType: SoundDetectionType?,
        @SerializedName("sound_deterrence_enable")
        var soundDeterrenceEnable: SoundDeterrenceEnable?,
        @SerializedName("sound_record_enable")
        var soundRecordEnable: SoundRecordEnable?,
        @SerializedName("schedule_list")
        var scheduleList: ScheduleRangeList?,
    )

    data class SoundDetectionEnable(
        @SerializedName("type")
        var type: String,
    )

    data class SoundDetectionSensitivity(
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int,
        @SerializedName("type")
        var type: String,
        @SerializedName("min_unit")
        var minUnit: Int?,
        @SerializedName("unit_name")
        var unitName: String?,
    )

    data class  SoundDetectionType(
        @SerializedName("items")
        var items:DetectionTypeData?,
        @SerializedName("type")
        var type: String,
        )

    /**
     * Either detection group may be null, independently of the other.
     */
    data class DetectionTypeData(
        @SerializedName("normal_type")
        var normalType: NormalType?,
        @SerializedName("ai_type")
        var aiType: AiType?
    )

    /**
     * This has the same shape as AiType; each Item in the list carries its own list of strings and
     * its own type.
     */
    data class  NormalType(
        @SerializedName("items")
        var items: MutableList<Item>,
        @SerializedName("size")
        var size: Int,
        @SerializedName("type")
        var type: String
    )

    data class  Item(
        @SerializedName("items")
        var items: MutableList<String>,
        @SerializedName("type")
        var type: String
    )

    data class  AiType(
        @SerializedName("items")
        var items: MutableList<Item>,
        @SerializedName("size")
        var size: Int,
        @SerializedName("type")
        var type: String
    )

    data class SoundDeterrenceEnable(
        @SerializedName("type")
        var type: String,
    )

    data class SoundRecordEnable(
        @SerializedName("type")
        var type: String,
    )
}
