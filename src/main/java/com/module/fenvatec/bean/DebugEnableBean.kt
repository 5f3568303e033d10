package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * Carries a single string, serialized under the JSON key type.
 */
data class DebugEnableBean(
    @JsonFieldName("type")
    var type:String
) {
    override fun toString(): String {
        return "DebugEnableBean(type=$type)"
    }
}
