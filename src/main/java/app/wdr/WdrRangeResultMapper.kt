/*
 * Turns a parsed WdrRangeData response into a Resource, as WdrDataResultMapper does: Success on
 * the "success" check, otherwise Error with the result and reason.
 */
package app.wdr

import androidx.constraintlayout.core.state.DeviceParamResponses
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WdrRangeData
import app.result.ResultException
import app.result2.Resource

object WdrRangeResultMapper : (BaseDeviceParamResponse<WdrRangeData>) -> Resource<WdrRangeData> {
    override fun invoke(it: BaseDeviceParamResponse<WdrRangeData>): Resource<WdrRangeData> =
        if (DeviceParamResponses.hasResult(it, "it", "success")) {
            // Null data in a successful body throws instead of returning Success.
            Resource.Success(it.body.data!!)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
}
