/*
 * Gson model: a type string plus a map from string keys to MirrorChannelRange entries.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorChannelInfoRange(@SerializedName("type") val type: String, @SerializedName("items") val items: HashMap<String, MirrorChannelRange>)
