/*
 * Gson-mapped pairing state for one channel: the channel number and its pair status code.
 */
package com.module.core.bean.pair

import com.google.gson.annotations.SerializedName
data class ChannelPairData(
    @SerializedName(value = "channel") val channel: Int,
    @SerializedName(value = "pair_status") val pairStatus: Int
)
