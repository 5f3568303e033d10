package androidx.constraintlayout.core.state

import com.module.core.bean.param.BaseDeviceParamResponse

/**
 * Outlined response check: the named parameter must not be null, and the body's result must equal
 * the given code.
 */
object DeviceParamResponses {
    @JvmStatic
    fun hasResult(response: BaseDeviceParamResponse<*>, paramName: String, result: String): Boolean {
        checkNotNull(response) { paramName }
        return response.body.result == result
    }
}
