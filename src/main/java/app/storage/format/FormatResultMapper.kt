/*
 * Converts a parsed device response into a Resource. It returns Success carrying body.data when
 * DeviceParamResponses.hasResult accepts the response with "it" and "success". Otherwise it
 * returns Error wrapping an ApiException built from body.result and body.reason.
 */
package app.storage.format

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.exception.ApiException

class FormatResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {

    override operator fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (DeviceParamResponses.hasResult(response, "it", "success")) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
