/*
 * Gson model of the settings page layout, with first-level menus from "first_class" and top
 * entries from "top_class".
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SettingsPageRangeData(
    @field:SerializedName("first_class") val firstMenus: List<FirstMenu>,
    @field:SerializedName("top_class") val topClass: List<ThirdMenu>
)
