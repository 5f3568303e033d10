/*
 * Maps each channel_info key string to the lullaby index chosen for it.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyIndexData(@SerializedName("channel_info") var channelInfo: Map<String, LullabyIndexBean>)
