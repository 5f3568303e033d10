package com.module.core.bean.param.preview

import s5.b

/**
 * describe：设备婴儿模式能力集
 */data class BabyModeData(
 @b("channel_info")
 val channelInfo: Map<String, BabyModeChannel>
)
