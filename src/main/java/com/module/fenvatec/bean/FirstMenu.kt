/*
 * Gson model of a top-level menu entry: title, page code, its SecondMenu children and a sub-page
 * flag.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class FirstMenu(
    @SerializedName("title_name")
    val titleName: String,

    @SerializedName("page_code")
    val pageCode: String,

    @SerializedName("second_class")
    val secondMenus: List<SecondMenu>,

    @SerializedName("has_sub_page")
    val hasSubPage: Boolean
)
