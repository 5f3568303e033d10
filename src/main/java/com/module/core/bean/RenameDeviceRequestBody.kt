package com.module.core.bean

/**
 * Has no SerializedName annotations, unlike the other beans in this package.
 */
data class RenameDeviceRequestBody (
    val did: String,
    val name: String
    )
