package com.module.core.bean.param.preview

import serialization.JsonFieldName
import java.util.HashMap

data class CloudPtzControlRangeData(
    @field:JsonFieldName("max_channel_num")
    var maxChannelNum: Int,
    @field:JsonFieldName("channel_info")
    var channelInfo: ChannelInfo
) {
    /**
     * Per-channel entries are keyed by string rather than by index.
     */
    data class ChannelInfo(
        @field:JsonFieldName("type")
        val type: String,
        @field:JsonFieldName("items")
        val items: HashMap<String, ChannelBean>,
    )

    data class ChannelBean(
        @field:JsonFieldName("type")
        val type: String,
        @field:JsonFieldName("items")
        val items: ChannelData
    )

    /**
     * cmd, state and both times-use ranges are non-null. The three operation sections are
     * nullable, so each must be null-checked before use.
     */
    data class ChannelData(
        @field:JsonFieldName("cmd")
        val cmd: TypeItems,
        @field:JsonFieldName("state")
        val state: TypeItems,
        @field:JsonFieldName("belt_times_use")
        val beltTimesUse: TypeMinMax,
        @field:JsonFieldName("point_times_use")
        val pointTimesUse: TypeMinMax,
        @field:JsonFieldName("ptz_operation")
        val ptzOperation: PtzOperationBean?,
        @field:JsonFieldName("preset_point_operation")
        val presetPointOperation: PresetPointOperationBean?,
        @field:JsonFieldName("more_operation")
        val moreOperation: MoreOperationBean?
    )


    data class TypeItems(
        @field:JsonFieldName("type")
        val type: String,
        @field:JsonFieldName("items")
        val items: List<String>
    )

    data class TypeMinMax(
        @field:JsonFieldName("type")
        var type: String,
        @field:JsonFieldName("min")
        var min: Int,
        @field:JsonFieldName("max")
        var max: Int
    )

    /**
     * Same shape as TypeMinMax, but it is read from the min_len and max_len keys, so the two
     * classes cannot be swapped.
     */
    data class TypeMinMaxLen(
        @field:JsonFieldName("type")
        var type: String,
        @field:JsonFieldName("min_len")
        var minLen: Int,
        @field:JsonFieldName("max_len")
        var maxLen: Int
    )

    data class Type(
        @field:JsonFieldName("type")
        var type: String
    )

    /**
     * Properties are bound by their JSON names, so the max-before-min order here does not change
     * decoding. minUnit and unitName are nullable, unlike the bounds.
     */
    data class MaxMinBean(
        @field:JsonFieldName("max")
        val max: Int,
        @field:JsonFieldName("min")
        val min: Int,
        @field:JsonFieldName("type")
        val type: String,
        @field:JsonFieldName("min_unit")
        val minUnit: Int?,
        @field:JsonFieldName("unit_name")
        val unitName: String?
    )

    data class PtzOperationBean(
        @field:JsonFieldName("type")
        val type: String,
        @field:JsonFieldName("items")
        val items: PtzOperationDetail
    ) {
        data class PtzOperationDetail(
            @field:JsonFieldName("ptz_direction_control")
            val ptzDirectionControl: TypeItems?,
            @field:JsonFieldName("zoom_minus_add")
            val zoomMinusAdd: TypeItems?,
            @field:JsonFieldName("focus_minus_add")
            val focusMinusAdd: TypeItems?
        )
    }

    data class PresetPointOperationBean(
        @field:JsonFieldName("items")
        var items: PresetPointOperationDetail,
        @field:JsonFieldName("type")
        var type: String
    ) {


        /**
         * Only presetPointObj is nullable. The number range and the name-length range are always
         * expected to be present.
         */
        data class PresetPointOperationDetail(
            @field:JsonFieldName("preset_point_obj")
            var presetPointObj: PresetPointObj?,
            @field:JsonFieldName("preset_point_no")
            var presetPointNo: TypeMinMax,

            @field:JsonFieldName("preset_point_name")
            var presetPointName: TypeMinMaxLen
        )

        data class PresetPointObj(
            @field:JsonFieldName("items")
            var items: List<PresetPointItem>,
            @field:JsonFieldName("max_size")
            var maxSize: Int,
            @field:JsonFieldName("min_size")
            var minSize: Int,
            @field:JsonFieldName("type")
            var type: String
        )

        data class PresetPointItem(
            @field:JsonFieldName("add")
            var add: Type,

            @field:JsonFieldName("name")
            var name: TypeMinMaxLen,

            @field:JsonFieldName("no")
            var no: TypeMinMax
        )
    }

    /**
     * The type field is declared as Any rather than String, unlike every other bean here, so
     * callers must check its runtime type before treating it as text. Items is nullable as well.
     */
    data class MoreOperationBean(
        @field:JsonFieldName("type")
        val type: Any,
        @field:JsonFieldName("items")
        val items: MoreOperationDetail?
    ) {


        data class MoreOperationDetail(
            @field:JsonFieldName("speed")
            val speed: MaxMinBean
        )
    }

}
