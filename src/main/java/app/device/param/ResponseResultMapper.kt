package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object ResponseResultMapper : Function1<BaseDeviceParamResponse<*>, Any> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (response.isSuccessResponse()) {
            Resource.Success(response.body.data)
        } else {
            // On failure, body.result becomes the exception message, and body.data and body.reason
            // are dropped.
            Resource.Error(IllegalStateException(response.body.result))
        }
    }
}
