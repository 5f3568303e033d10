/*
 * Each WdrItem holds a non-null wdr_type; wdr_enable and wdr_mode are nullable.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class WdrItem constructor(@SerializedName("wdr_type") val type: String, @SerializedName("wdr_enable") var enable: Boolean?, @SerializedName("wdr_mode") var mode: String?)
