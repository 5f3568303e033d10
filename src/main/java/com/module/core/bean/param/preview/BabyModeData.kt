package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
/**
 * describe：设备婴儿模式能力集
 */data class BabyModeData(
 @SerializedName("channel_info")
 val channelInfo: Map<String, BabyModeChannel>
)
