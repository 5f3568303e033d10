/*
 * Gson model splitting Right entries into accepted and unaccepted lists of string-keyed maps.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class NchRight(
    @SerializedName("accepted")
    val accepted: List<HashMap<String, Right>>,
    @SerializedName("unaccepted")
    val unaccepted: List<HashMap<String, Right>>,
)
