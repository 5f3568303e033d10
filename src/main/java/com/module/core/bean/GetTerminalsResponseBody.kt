/*
 * Gson maps the JSON terminals array into a list of Terminal objects.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class GetTerminalsResponseBody(@field:SerializedName("terminals") val terminals: List<Terminal>)
