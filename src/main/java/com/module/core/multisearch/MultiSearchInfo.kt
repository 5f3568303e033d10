package com.module.core.multisearch

import serialization.JsonFieldName

/**
 * Both fields bind to the JSON keys "delay" and "time" through JsonFieldName.
 */
data class MultiSearchInfo(

    @JsonFieldName("delay")
    var delay: Int,

    @JsonFieldName("time")
    var time: Int
)
