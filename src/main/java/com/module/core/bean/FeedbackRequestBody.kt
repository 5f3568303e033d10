package com.module.core.bean

import s5.b

/**
 * 提交反馈给服务器的请求体
 */
data class FeedbackRequestBody(
    @field:b("desc_files")
    val descFiles: List<String>,
    @field:b("log_files")
    val logFiles: List<String>
)
