/*
 * Maps each channel_info key to its lullaby list, with an optional nullable reason string.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyListData(@SerializedName("channel_info") var channelInfo: Map<String, LullabyList>,
                           @SerializedName("reason") val reason: String? = null)
