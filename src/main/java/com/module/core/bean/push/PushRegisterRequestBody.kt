package com.module.core.bean.push

import s5.b

data class PushRegisterRequestBody(
    @b("push_param")
    val param: PushParam
)
