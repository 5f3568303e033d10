/*
 * Gson-mapped lullaby entry holding an index, a numeric type and a display name.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyBean(
    @SerializedName("index") var index: Int,  //索引
    @SerializedName("type") var type: Int,
    @SerializedName("name") var name: String  //名称
)
