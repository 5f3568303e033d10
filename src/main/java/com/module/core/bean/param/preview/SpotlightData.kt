package com.module.core.bean.param.preview

import s5.b

/**
 * Current spotlight values per channel key, and the map may be empty.
 */
data class SpotlightData(
    @b("channel_info") val channelInfo: HashMap<String, SpotlightChannel>
)
