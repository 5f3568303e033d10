/*
 * Connection reply with nullable status and area_code strings, so a reply missing either key still
 * parses.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ConnectionStatus(
    @field:SerializedName("status") val status: String?,
    @field:SerializedName("area_code") val areaCode: String?
)
