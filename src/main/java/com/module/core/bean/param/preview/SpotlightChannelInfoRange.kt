package com.module.core.bean.param.preview

import s5.b

/**
 * Uses a concrete HashMap keyed by string, where siren info uses Map.
 */
data class SpotlightChannelInfoRange(
    @b("type") val type: String,
    @b("items") val items: HashMap<String, SpotlightChannelRange>
)
