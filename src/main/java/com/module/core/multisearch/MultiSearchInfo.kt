package com.module.core.multisearch

import com.google.gson.annotations.SerializedName
/**
 * Both fields bind to the JSON keys "delay" and "time" through SerializedName.
 */
data class MultiSearchInfo(

    @SerializedName("delay")
    var delay: Int,

    @SerializedName("time")
    var time: Int
)
