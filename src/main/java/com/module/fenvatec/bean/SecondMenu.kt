/*
 * Gson model of one second-level menu entry, whose third-level menus come from the JSON key
 * "third_class".
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SecondMenu(
    @field:SerializedName("title_name")
    val titleName: String,
    @field:SerializedName("page_code")
    val pageCode: String,
    @field:SerializedName("third_class")
    val secondMenus: List<ThirdMenu>,
    @field:SerializedName("has_sub_page")
    val hasSubPage: Boolean
)
