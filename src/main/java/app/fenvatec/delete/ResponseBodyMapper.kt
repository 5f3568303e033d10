/*
 * Converts a device parameter response to Resource.Success carrying body.data when
 * DeviceParamResponses.hasResult accepts "success".
 */
package app.fenvatec.delete

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object ResponseBodyMapper : Function1<BaseDeviceParamResponse<*>, Resource<Any?>> {
    override fun invoke(res: BaseDeviceParamResponse<*>): Resource<Any?> {
        return if (DeviceParamResponses.hasResult(res, "it", "success")) {
            Resource.Success<Any?>(res.body.data)
        } else {
            // Otherwise the result and reason from the body are wrapped in a ResultException
            // inside Resource.Error.
            Resource.Error(ResultException(res.body.result, res.body.reason))
        }
    }
}
