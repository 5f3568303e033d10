/*
 * Gson-mapped holder for a single lullaby index read from key "index".
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyIndexBean(
    @SerializedName("index") var index: Int//索引
)
