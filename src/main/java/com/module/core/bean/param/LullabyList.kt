package com.module.core.bean.param

import json.JsonFieldName

/**
 * Holds one channel's lullabies, plus a flag for whether custom lullabies are supported.
 */
data class LullabyList(
    @JsonFieldName("support_custom_lullaby") val supportCustom: Boolean,
    @JsonFieldName("lullaby_list") val lullabyList: List<LullabyBean>
)
