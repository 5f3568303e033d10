package com.module.fenvatec.bean

import s5.b

/**
 * 设置时间设置范围的bean
 */
//描述：远程获取的时间设置范围的bean
data class TimeSettingsRangeData(
    @b("time_format")
    var timeFormat: TimeFormat,
    @b("city_name")
    var cityName: CityName,
    @b("time_zone_name")
    var timeZone: TimeZone,
    @b("dst_enable")
    var dstEnable: DST
){
    //描述：支持的时间格式
    data class TimeFormat(
        @b("type")
        var type: String,
        @b("items")
        var items: MutableList<Int>
    )

    //描述：城市名支持的长度范围
    data class CityName(
        @b("type")
        var type: String,
        @b("min_len")
        var minLen: Int,
        @b("max_len")
        var maxLen: Int,
    )

    //描述：时区名支持的长度范围
    data class TimeZone(
        @b("type")
        var type: String,
        @b("min_len")
        var minLen: Int,
        @b("max_len")
        var maxLen: Int,
    )

    //描述：是否支持DST功能
    data class DST(
        @b("type")
        var type: String
    )
}
