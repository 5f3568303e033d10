/*
 * Describes one key type and its allowed length bounds, as parsed by Gson from JSON.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * The fields are val, so an instance cannot be changed after parsing.
 */
data class EncryptionType (

    /**
     * 秘钥支持最大长度
     */
    @SerializedName("max_len")
    val maxLen:Int,

    /**
     * 秘钥支持的最小长度
     */
    @SerializedName("min_len")
    val minLen:Int,

    /**
     * 秘钥类型
     */
    @SerializedName("type")
    val type:String
)
