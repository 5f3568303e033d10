package com.module.core.bean

import s5.b

/**
 * 请求获取某设备某通道某月可回放的天数的请求体
 */
data class GetCloudMonthDataRequestBody(
    @field:b("cloud_id") var cloudId: String,
    @field:b("chn") var chn: Int,
    @field:b("year") var year: Int,
    @field:b("month") var month: Int
)
