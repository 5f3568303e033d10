/*
 * Maps a BaseDeviceParamResponse to a Resource: Success with body.data when hasResult returns
 * true, otherwise Error with a ResultException built from body.result and body.reason.
 */
package app.prompt

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object DeviceResponseConverter : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> = with(response) {
        if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(response, "it", "success")) Resource.Success(body.data)
        else Resource.Error(ResultException(body.result, body.reason))
    }
}
