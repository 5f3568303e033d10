/*
 * Gson request body that sends pwd and new_pwd under those exact JSON keys.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetPasswordRequestBody constructor(
    @SerializedName("pwd")
    val pwd: String,

    @SerializedName("new_pwd")
    val new_pwd: String,
)
