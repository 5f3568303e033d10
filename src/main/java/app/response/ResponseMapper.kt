/*
 * Turns a device-parameter response into a Resource. It gives Success wrapping body.data when
 * isSuccessResponse holds, and otherwise Error carrying an IllegalStateException whose message is
 * body.result.
 */
package app.response

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.util.isSuccessResponse

object ResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
