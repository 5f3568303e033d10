package com.module.core.bean

import serialization.JsonFieldName

/**
 * A single required name, sent under the "name" key.
 */
data class SetNameRequestBody(
    @JsonFieldName("name")
    val name: String
)
