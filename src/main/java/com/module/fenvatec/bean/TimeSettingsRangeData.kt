package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 设置时间设置范围的bean
 */
//描述：远程获取的时间设置范围的bean
data class TimeSettingsRangeData(
    @SerializedName("time_format")
    var timeFormat: TimeFormat,
    @SerializedName("city_name")
    var cityName: CityName,
    @SerializedName("time_zone_name")
    var timeZone: TimeZone,
    @SerializedName("dst_enable")
    var dstEnable: DST
){
    //描述：支持的时间格式
    data class TimeFormat(
        @SerializedName("type")
        var type: String,
        @SerializedName("items")
        var items: MutableList<Int>
    )

    //描述：城市名支持的长度范围
    data class CityName(
        @SerializedName("type")
        var type: String,
        @SerializedName("min_len")
        var minLen: Int,
        @SerializedName("max_len")
        var maxLen: Int,
    )

    //描述：时区名支持的长度范围
    data class TimeZone(
        @SerializedName("type")
        var type: String,
        @SerializedName("min_len")
        var minLen: Int,
        @SerializedName("max_len")
        var maxLen: Int,
    )

    //描述：是否支持DST功能
    data class DST(
        @SerializedName("type")
        var type: String
    )
}
