/*
 * Gson model of one mirror-enable range, which holds only a type string.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class MirrorEnableRange(@SerializedName("type") val type: String)
