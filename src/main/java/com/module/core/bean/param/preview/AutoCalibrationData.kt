package com.module.core.bean.param.preview

import com.module.core.bean.param.EmptyData

import java.util.LinkedHashMap

import com.google.gson.annotations.SerializedName
/**
 * 手动校准开关定义数据结构
 * */
data class AutoCalibrationData(
    @SerializedName("channel_info")
    var channelInfo:LinkedHashMap<String, EmptyData>
)
