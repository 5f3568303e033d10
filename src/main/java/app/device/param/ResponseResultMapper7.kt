/*
 * Wraps the body data in Resource.Success when isSuccessResponse holds; otherwise returns
 * Resource.Error whose IllegalStateException message is the body's result, not its reason.
 */
package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object ResponseResultMapper7 : Function1<BaseDeviceParamResponse<*>, Any> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
