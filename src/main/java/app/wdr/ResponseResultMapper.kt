/*
 * Turns a parsed EmptyData response into a Resource: Success with the body data when
 * DeviceParamResponses.hasResult passes the "success" check, otherwise Error carrying the body's
 * result and reason.
 */
package app.wdr

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

object ResponseResultMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<Any?> {

    override fun invoke(it: BaseDeviceParamResponse<EmptyData>): Resource<Any?> =
        if (DeviceParamResponses.hasResult(it, "it", "success")) {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
}
