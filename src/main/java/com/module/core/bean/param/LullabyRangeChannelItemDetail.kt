/*
 * Allowed value ranges for each lullaby field, one property per JSON key.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
/**
 * Audio size, total part count and audio part share the integer range type; audio data uses the
 * string range type.
 */
data class LullabyRangeChannelItemDetail(

    @SerializedName("support_custom_lullaby")
    val supportCustomLullaby: LullabyRangeSupportType,

    @SerializedName("lullaby_list")
    val lullaby_list: LullabyRangeLullabyList,

    @SerializedName("operation_type")
    val operationType: LullabyRangeOperationType,

    @SerializedName("audio_size")
    val audioSize: LullabyRangeIntRange,

    @SerializedName("total_part_num")
    val totalPartNum: LullabyRangeIntRange,

    @SerializedName("audio_part")
    val audioPart: LullabyRangeIntRange,

    @SerializedName("audio_data")
    val audio_data: LullabyRangeStringRange
)
