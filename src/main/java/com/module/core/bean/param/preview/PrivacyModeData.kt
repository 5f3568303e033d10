package com.module.core.bean.param.preview

import s5.b

/**
 * Typed as a read-only Map, unlike the HashMap in MirrorData.
 */
data class PrivacyModeData(
    @b("channel_info") val channelInfo: Map<String, PrivacyModeChannel>
)
