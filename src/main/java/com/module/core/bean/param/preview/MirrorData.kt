package com.module.core.bean.param.preview

import s5.b

/**
 * Equality compares the whole channel map, and copy() keeps the same HashMap instance.
 */
data class MirrorData(@b("channel_info") val channelInfo: HashMap<String, MirrorChannel>)
