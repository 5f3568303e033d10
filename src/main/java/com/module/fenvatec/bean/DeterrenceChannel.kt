package com.module.fenvatec.bean

import serialization.JsonFieldName

/*
* 告警器
* */
data class DeterrenceChannel(
    @JsonFieldName("type")
    val type: String,
    @JsonFieldName("items")
    val items: DeterrenceItem
)
