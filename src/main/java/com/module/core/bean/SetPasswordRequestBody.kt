package com.module.core.bean

import serialization.JsonFieldName

/**
 * Both passwords are non-null Strings, sent under the keys "pwd" and "new_pwd".
 */
data class SetPasswordRequestBody constructor(
    @JsonFieldName("pwd")
    val pwd: String,

    @JsonFieldName("new_pwd")
    val new_pwd: String,
)
