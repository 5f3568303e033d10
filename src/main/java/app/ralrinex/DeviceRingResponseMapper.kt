package app.ralrinex

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.DeviceRingData

/**
 * Strategy: Device ring response mapper
 * Maps BaseDeviceParamResponse<*> to Resource.Success with the body data,
 * or to Resource.Error with the body's result and reason.
 */
object DeviceRingResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<DeviceRingData?> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<DeviceRingData?> {
        // Only the exact, case-sensitive string "success" maps to Success, and the data inside may
        // be null. Any other result wraps the body's result and reason in a ResultException.
        return if (response.body.result == "success") {
            Resource.Success(response.body.data as DeviceRingData?)
        } else {
            Resource.Error(
                ResultException(response.body.result, response.body.reason)
            )
        }
    }
}
