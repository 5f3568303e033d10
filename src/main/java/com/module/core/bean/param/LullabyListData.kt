package com.module.core.bean.param

import json.JsonFieldName

/**
 * reason is nullable with a null default; channel_info is non-null.
 */
data class LullabyListData(@JsonFieldName("channel_info") var channelInfo: Map<String, LullabyList>,
                           @JsonFieldName("reason") val reason: String? = null)
