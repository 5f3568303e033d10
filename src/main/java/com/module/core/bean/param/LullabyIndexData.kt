package com.module.core.bean.param

import json.JsonFieldName

/**
 * Maps each channel key string to that channel's lullaby index.
 */
data class LullabyIndexData(@JsonFieldName("channel_info") var channelInfo: Map<String, LullabyIndexBean>)
