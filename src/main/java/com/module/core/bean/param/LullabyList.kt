/*
 * One channel's lullaby entries, plus a flag saying whether custom lullabies are supported.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyList(
    @SerializedName("support_custom_lullaby") val supportCustom: Boolean,
    @SerializedName("lullaby_list") val lullabyList: List<LullabyBean>
)
