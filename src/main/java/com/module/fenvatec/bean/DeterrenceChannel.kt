package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/*
* 告警器
* */
data class DeterrenceChannel(
    @SerializedName("type")
    val type: String,
    @SerializedName("items")
    val items: DeterrenceItem
)
