/*
 * Holds one terminal UUID, which Gson reads from and writes to the JSON key terminalUuid rather
 * than the property name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class TerminalInfo(
    @SerializedName("terminalUuid")
    val terminal_uuid: String?,
)
