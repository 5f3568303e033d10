package com.module.core.bean

import serialization.JsonFieldName

/**
 * userRight is a var, unlike the other fields here; groupRight defaults to null.
 */
data class Right(
    @JsonFieldName("UserRight")
    var userRight: Int,
    @JsonFieldName("GroupRight")
    val groupRight: String? = null
)
