package com.module.core.bean

import serialization.JsonFieldName

/**
 * Properties are var, so data-class equality and hashCode change after mutation.
 */
data class ShareChannelRight(
    @JsonFieldName("chn")
    var chn: Int,
    @JsonFieldName("right")
    var right: Right
)
