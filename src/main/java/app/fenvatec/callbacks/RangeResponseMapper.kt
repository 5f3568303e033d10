/*
 * Maps a response for range data to a Resource. If DeviceParamResponses.hasResult accepts it with
 * "success", body.data becomes Success; otherwise result and reason become a ResultException in
 * Error.
 */
package app.fenvatec.callbacks

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

object RangeResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {

    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (DeviceParamResponses.hasResult(it, "it", "success")) {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
