/*
 * Gson model of a list parameter's size bounds; each entry's allowed field values come from
 * LullabyRangeLullabyListItem.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeLullabyList(
    @SerializedName("type")
    val type: String,
    @SerializedName("min_size")
    val min_size: Int,
    @SerializedName("max_size")
    val max_size: Int,
    @SerializedName("items")
    val items: List<LullabyRangeLullabyListItem>,

    )
