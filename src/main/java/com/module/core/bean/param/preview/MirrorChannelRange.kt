/*
 * Gson model of one channel's mirror range: a type string plus its MirrorChannelItem.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorChannelRange(@SerializedName("type") val type: String, @SerializedName("items") val items: MirrorChannelItem)
