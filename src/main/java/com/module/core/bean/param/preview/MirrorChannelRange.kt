package com.module.core.bean.param.preview

import s5.b

/**
 * Unlike MirrorChannelInfoRange, items here is one MirrorChannelItem, not a map.
 */
data class MirrorChannelRange(@b("type") val type: String, @b("items") val items: MirrorChannelItem)
