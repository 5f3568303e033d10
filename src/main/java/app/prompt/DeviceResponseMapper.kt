/*
 * Maps a BaseDeviceParamResponse to a Resource: Success carrying body.data when hasResult returns
 * true, otherwise Error with a ResultException built from body.result and body.reason.
 */
package app.prompt

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object DeviceResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(baseDeviceParamResponse: BaseDeviceParamResponse<*>): Resource<*> {
        // The apply block only puts body in scope; because apply is inline, the return inside it
        // leaves invoke itself.
        baseDeviceParamResponse.apply {
            return if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(baseDeviceParamResponse, "it", "success")) {
                Resource.Success(body.data)
            } else {
                Resource.Error(ResultException(body.result, body.reason))
            }
        }
    }
}
