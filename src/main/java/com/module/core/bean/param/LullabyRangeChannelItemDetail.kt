package com.module.core.bean.param

import json.JsonFieldName

/**
 * Allowed values per field: three integer ranges bound size and parts; the other fields use their
 * own range types.
 */
data class LullabyRangeChannelItemDetail(

    @JsonFieldName("support_custom_lullaby")
    val supportCustomLullaby: LullabyRangeSupportType,

    @JsonFieldName("lullaby_list")
    val lullaby_list: LullabyRangeLullabyList,

    @JsonFieldName("operation_type")
    val operationType: LullabyRangeOperationType,

    @JsonFieldName("audio_size")
    val audioSize: LullabyRangeIntRange,

    @JsonFieldName("total_part_num")
    val totalPartNum: LullabyRangeIntRange,

    @JsonFieldName("audio_part")
    val audioPart: LullabyRangeIntRange,

    @JsonFieldName("audio_data")
    val audio_data: LullabyRangeStringRange
)
