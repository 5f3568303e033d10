package com.module.core.bean

import serialization.JsonFieldName

/**
 * email and name are both non-null; data class equality compares both.
 */
data class SetFriendNickNameRequestBody(
    @JsonFieldName("email")
    val email: String,
    @JsonFieldName("name")
    val name: String
)
