/*
 * Gson model of a menu entry with its "title_name" text, its "page_code" and a "has_sub_page"
 * flag.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class ThirdMenu(
    @SerializedName("title_name") val titleName: String,
    @SerializedName("page_code") val pageCode: String,
    @SerializedName("has_sub_page") val hasSubPage: Boolean
)
