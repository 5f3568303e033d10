package com.module.core.bean.param.preview

import s5.b

/**
 * Root of the tree: channel info, channel items, ring info, list entries.
 */
data class DoorbellQuickReplyRange(

    @b("channel_info")
    val channelInfo: DoorbellQuickReplyChannelInfo,

    )
