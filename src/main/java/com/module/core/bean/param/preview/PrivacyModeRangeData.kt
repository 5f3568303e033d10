package com.module.core.bean.param.preview

import s5.b

/**
 * This mirrors MirrorRangeData, and nothing here ties max_channel_num to the item count.
 */
data class PrivacyModeRangeData(
    @b("max_channel_num") val max_channel_num: Int,
    @b("channel_info") val channel_info: PrivacyModeRangeChannelInfo
)
