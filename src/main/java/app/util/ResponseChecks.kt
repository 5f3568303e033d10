package app.util

import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * A device answers "success" in body.result when a request went through.
 */
fun BaseDeviceParamResponse<*>.isSuccessResponse(): Boolean = matchesResult("success")

fun BaseDeviceParamResponse<*>.matchesResult(code: String): Boolean = body.result == code
