/*
 * Turns a device parameter response into a Resource. When the "success" check passes, the result
 * is a Success carrying the body data; otherwise it is an Error.
 */
package recording

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object EmptyResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        // checks the response result against "success"
        return if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(response, "it", "success")) {
            Resource.Success(response.body.data)
        } else {
            // The Error keeps the body's result and reason in a ResultException.
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
