/*
 * Gson model mapping keys under channel_info to MirrorChannel entries.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorData(@SerializedName("channel_info") val channelInfo: HashMap<String, MirrorChannel>)
