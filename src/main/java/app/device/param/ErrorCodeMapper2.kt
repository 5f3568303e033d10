/*
 * Turns a device response into Resource.Success with its body data, or on failure into
 * Resource.Error carrying a ResultException built from both the body's result and reason.
 */
package app.device.param

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object ErrorCodeMapper2 : Function1<BaseDeviceParamResponse<*>, Any?> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
