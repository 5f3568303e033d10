/*
 * Carries the list of available light modes and the currently selected mode, as strings read from
 * JSON.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class EnforcerLightMode(

    /**
     * 灯光模式
     */
    @SerializedName("items")
    var items: MutableList<String>,
    /**
     * 灯光当前模式
     */
    @SerializedName("type")
    var type: String,
)
