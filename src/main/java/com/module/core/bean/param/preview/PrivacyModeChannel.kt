/*
 * Gson model of one channel's privacy mode flag, declared var so it can be reassigned.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class PrivacyModeChannel(
    @SerializedName("privacy_mode_enable") var enable: Boolean
)
