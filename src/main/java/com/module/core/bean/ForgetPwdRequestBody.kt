/*
 * Gson-serialized body that pairs an email with pwd and code string fields.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ForgetPwdRequestBody(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("pwd") val pwd: String,
    @field:SerializedName("code") val code: String
)
