/*
 * Gson model for one sub-page: its "page_code", an enable flag and a "mutual_exclusion" list of
 * strings.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SubPageData(
    @SerializedName("page_code") val pageCode: String,
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("mutual_exclusion") val mutualExclusion: List<String>
)
