/*
 * Turns a parsed WdrData response into a Resource: Success when DeviceParamResponses.hasResult
 * passes the "success" check, otherwise Error with the body's result and reason.
 */
package app.wdr

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WdrData
import app.result.ResultException
import app.result2.Resource

object WdrDataResultMapper : (BaseDeviceParamResponse<WdrData>) -> Resource<WdrData> {
    override fun invoke(it: BaseDeviceParamResponse<WdrData>): Resource<WdrData> =
        if (DeviceParamResponses.hasResult(it, "it", "success")) {
            // A success body with null data throws here rather than yielding an empty Success.
            Resource.Success(it.body.data!!)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
}
