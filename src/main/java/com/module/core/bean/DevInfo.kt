/*
 * Response wrapper that holds one "product_code" string.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class DevInfo(
    @field:SerializedName("product_code") val productCode: String
)
