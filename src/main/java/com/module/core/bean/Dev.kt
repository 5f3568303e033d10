/*
 * Pairs a did string with an NchRight under "right"; right is a var, so it can be replaced after
 * creation.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class Dev(
    @field:SerializedName("right") var right: NchRight,
    @field:SerializedName("did") val did: String
)
