/*
 * Gson-mapped error body for password authentication, holding two counts read from e_pwd_count and
 * try_pwd_count.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class AuthByPwdErrorResponseBody(
    @SerializedName(value = "e_pwd_count")
    val ePwdCount: Int,
    @SerializedName(value = "try_pwd_count")
    val tryPwdCount: Int
)
