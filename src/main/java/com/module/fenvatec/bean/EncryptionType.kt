package com.module.fenvatec.bean

import s5.b

/**
 * Read-only key length range for one key type, fixed once constructed.
 */
data class EncryptionType (

    /**
     * 秘钥支持最大长度
     */
    @b("max_len")
    val maxLen:Int,

    /**
     * 秘钥支持的最小长度
     */
    @b("min_len")
    val minLen:Int,

    /**
     * 秘钥类型
     */
    @b("type")
    val type:String
)
