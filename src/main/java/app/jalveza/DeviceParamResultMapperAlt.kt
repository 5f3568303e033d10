/*
 * Does the same mapping as DeviceParamResultMapper. A true hasResult check for "success" yields
 * Resource.Success of body.data; anything else yields Resource.Error wrapping an ApiException
 * built from body.result and body.reason.
 */
package app.jalveza

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.exception.ApiException
import app.result2.Resource

object DeviceParamResultMapperAlt : Function1<BaseDeviceParamResponse<*>, Any> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (DeviceParamResponses.hasResult(response, "it", "success")) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
