package com.module.core.bean

import json.JsonFieldName

/**
 * Fields are var, so instances can be changed after they are created.
 */
data class WifiSignalLevelStatus(
    @JsonFieldName("channel") var channel: Int,
    @JsonFieldName("level") var level: Int
)
