/*
 * Gson-mapped holder for a single type string, printed by its own toString.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DebugEnableBean(
    @SerializedName("type")
    var type:String
) {
    override fun toString(): String {
        return "DebugEnableBean(type=$type)"
    }
}
