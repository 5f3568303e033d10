package com.module.core.bean.group

import s5.b

data class GroupAddRequestBody(@field:b("name") val name: String)
