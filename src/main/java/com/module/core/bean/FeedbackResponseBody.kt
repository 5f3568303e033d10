package com.module.core.bean

import com.google.gson.annotations.SerializedName
/**
 * 提交反馈给服务器的响应体
 */
data class FeedbackResponseBody(
    @field:SerializedName("desc_files")
    val descFiles: List<String>,
    @field:SerializedName("log_files")
    val logFiles: List<String>
)
