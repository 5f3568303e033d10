package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * 服务端返回的灯与声音的范围
 */
data class DeterrenceScheduleRange(

    @SerializedName("type") val type: String,

    @SerializedName("min_size") val minSize: Int,

    @SerializedName("max_size") val maxSize: Int,

    @SerializedName("items") val items: List<DeterrenceScheduleItem>
)
