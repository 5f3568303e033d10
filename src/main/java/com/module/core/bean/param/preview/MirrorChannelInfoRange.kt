package com.module.core.bean.param.preview

import s5.b

/**
 * Keys of items are strings; the map is a mutable HashMap, and copy() shares the same instance
 * instead of duplicating it.
 */
data class MirrorChannelInfoRange(@b("type") val type: String, @b("items") val items: HashMap<String, MirrorChannelRange>)
