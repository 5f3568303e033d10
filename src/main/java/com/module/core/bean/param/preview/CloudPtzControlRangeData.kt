/*
 * Data classes that Gson fills from a nested JSON description of pan-tilt-zoom control ranges, in
 * which most nodes pair a "type" string with an "items" payload. The root holds a channel count
 * and a ChannelInfo whose items lead to per-channel ChannelData. Each ChannelData branches into
 * command and state lists, min/max bounds, and optional operation groups built from the small
 * shared shapes. Each SerializedName uses the field target so that the annotation lands on the
 * backing field that Gson reads.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class CloudPtzControlRangeData(
    @field:SerializedName("max_channel_num")
    var maxChannelNum: Int,
    @field:SerializedName("channel_info")
    var channelInfo: ChannelInfo
) {
    /**
     * Gson fills items from a JSON object, with the object's property names as the map keys, so
     * channels are looked up by string key rather than by index. maxChannelNum is read separately
     * and is not checked against the map size.
     */
    data class ChannelInfo(
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("items")
        val items: HashMap<String, ChannelBean>,
    )

    data class ChannelBean(
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("items")
        val items: ChannelData
    )

    /**
     * The three operation groups are nullable, so a channel may leave any of them out. The other
     * fields are non-null in Kotlin, but Gson does not enforce that when a key is missing.
     */
    data class ChannelData(
        @field:SerializedName("cmd")
        val cmd: TypeItems,
        @field:SerializedName("state")
        val state: TypeItems,
        @field:SerializedName("belt_times_use")
        val beltTimesUse: TypeMinMax,
        @field:SerializedName("point_times_use")
        val pointTimesUse: TypeMinMax,
        @field:SerializedName("ptz_operation")
        val ptzOperation: PtzOperationBean?,
        @field:SerializedName("preset_point_operation")
        val presetPointOperation: PresetPointOperationBean?,
        @field:SerializedName("more_operation")
        val moreOperation: MoreOperationBean?
    )


    data class TypeItems(
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("items")
        val items: List<String>
    )

    data class TypeMinMax(
        @field:SerializedName("type")
        var type: String,
        @field:SerializedName("min")
        var min: Int,
        @field:SerializedName("max")
        var max: Int
    )

    /**
     * Same shape as TypeMinMax but read from min_len and max_len, and used here as the length
     * bounds of name fields.
     */
    data class TypeMinMaxLen(
        @field:SerializedName("type")
        var type: String,
        @field:SerializedName("min_len")
        var minLen: Int,
        @field:SerializedName("max_len")
        var maxLen: Int
    )

    data class Type(
        @field:SerializedName("type")
        var type: String
    )

    /**
     * Unlike TypeMinMax, this adds min_unit and unit_name, which stay null when the JSON leaves
     * them out.
     */
    data class MaxMinBean(
        @field:SerializedName("max")
        val max: Int,
        @field:SerializedName("min")
        val min: Int,
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("min_unit")
        val minUnit: Int?,
        @field:SerializedName("unit_name")
        val unitName: String?
    )

    data class PtzOperationBean(
        @field:SerializedName("type")
        val type: String,
        @field:SerializedName("items")
        val items: PtzOperationDetail
    ) {
        data class PtzOperationDetail(
            @field:SerializedName("ptz_direction_control")
            val ptzDirectionControl: TypeItems?,
            @field:SerializedName("zoom_minus_add")
            val zoomMinusAdd: TypeItems?,
            @field:SerializedName("focus_minus_add")
            val focusMinusAdd: TypeItems?
        )
    }

    data class PresetPointOperationBean(
        @field:SerializedName("items")
        var items: PresetPointOperationDetail,
        @field:SerializedName("type")
        var type: String
    ) {


        data class PresetPointOperationDetail(
            @field:SerializedName("preset_point_obj")
            var presetPointObj: PresetPointObj?,
            @field:SerializedName("preset_point_no")
            var presetPointNo: TypeMinMax,

            @field:SerializedName("preset_point_name")
            var presetPointName: TypeMinMaxLen
        )

        /**
         * min_size and max_size are stored as given, and nothing here checks items against them.
         */
        data class PresetPointObj(
            @field:SerializedName("items")
            var items: List<PresetPointItem>,
            @field:SerializedName("max_size")
            var maxSize: Int,
            @field:SerializedName("min_size")
            var minSize: Int,
            @field:SerializedName("type")
            var type: String
        )

        data class PresetPointItem(
            @field:SerializedName("add")
            var add: Type,

            @field:SerializedName("name")
            var name: TypeMinMaxLen,

            @field:SerializedName("no")
            var no: TypeMinMax
        )
    }

    /**
     * Because type is Any, Gson keeps whatever JSON value arrives. A string stays a String, a
     * number becomes a Double, and an object becomes a map.
     */
    data class MoreOperationBean(
        @field:SerializedName("type")
        val type: Any,
        @field:SerializedName("items")
        val items: MoreOperationDetail?
    ) {


        data class MoreOperationDetail(
            @field:SerializedName("speed")
            val speed: MaxMinBean
        )
    }

}
