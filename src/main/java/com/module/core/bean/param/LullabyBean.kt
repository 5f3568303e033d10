package com.module.core.bean.param

import json.JsonFieldName

/**
 * Every field is non-null, so each entry needs an index, a type and a name.
 */
data class LullabyBean(
    @JsonFieldName("index") var index: Int,  //索引
    @JsonFieldName("type") var type: Int,
    @JsonFieldName("name") var name: String  //名称
)
