/*
 * Pairs a friend's email with a name, under the keys email and name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetFriendNickNameRequestBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String
)
