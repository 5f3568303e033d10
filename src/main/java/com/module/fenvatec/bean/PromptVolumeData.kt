/*
 * Holds one prompt volume integer, mapped by Gson to the prompt_volume key.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class PromptVolumeData(
    @SerializedName("prompt_volume")
    var promptVolume: Int
)
