/*
 * Gson model carrying the single do_not_disturb_switch flag as a Boolean.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class NotDisturbData(
    @SerializedName("do_not_disturb_switch") val notDisturbSwitch: Boolean
)
