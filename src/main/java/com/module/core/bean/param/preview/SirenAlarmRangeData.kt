package com.module.core.bean.param.preview

import s5.b

/**
 * Reason is the only nullable field here; every other field is non-null.
 */
data class SirenAlarmRangeData(
    @b("reason") val reason: String?,
    @b("max_channel_num") val max_channel_num: Int,
    @b("channel_info") val channel_info: SirenAlarmRangeChannelInfo
)
