package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * 请求获取某设备某通道某月可回放的天数的请求体
 */
data class GetCloudMonthDataRequestBody(
    @field:SerializedName("cloud_id") var cloudId: String,
    @field:SerializedName("chn") var chn: Int,
    @field:SerializedName("year") var year: Int,
    @field:SerializedName("month") var month: Int
)
