/*
 * Request body that Gson writes as a JSON object with one "friends" array built from the Friend
 * list.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class CancelSharingDevRequestBody(
    @field:SerializedName("friends") val friends: List<Friend>
)
