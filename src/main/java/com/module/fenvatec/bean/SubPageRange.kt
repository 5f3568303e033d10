/*
 * Gson model that maps the JSON "first_class" array to a list of FirstMenu entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SubPageRange(
    @SerializedName("first_class")
    val firstMenus: List<FirstMenu>
)
