/*
 * Turns a parsed device-parameter response into a Resource: Success carrying body.data when
 * isSuccessResponse holds, otherwise an Error wrapping body.result in an IllegalStateException.
 */
package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object AlarmSirenResultMapper : Function1< Any?, Any?> {
    override fun invoke(p1: Any?): Any  {
        val response = p1 as BaseDeviceParamResponse<*>
        return if (response.isSuccessResponse()) {
            Resource.Success<Any?>(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
