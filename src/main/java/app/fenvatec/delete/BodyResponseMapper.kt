/*
 * Maps a parsed device parameter response to a Resource, succeeding with body.data when
 * DeviceParamResponses.hasResult accepts it against "success".
 */
package app.fenvatec.delete

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object BodyResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<Any?>> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<Any?> {
        return if (DeviceParamResponses.hasResult(response, "it", "success")) {
            Resource.Success<Any?>(response.body.data)
        } else {
            // Otherwise the body's result and reason travel together in a ResultException, so
            // observers get both.
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
