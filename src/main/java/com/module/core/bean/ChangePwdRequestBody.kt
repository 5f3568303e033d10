/*
 * Request body that sends the current password under "pwd" and the replacement under "new_pwd".
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ChangePwdRequestBody(
    @field:SerializedName("pwd") val pwd: String,
    @field:SerializedName("new_pwd") val newPwd: String
)
