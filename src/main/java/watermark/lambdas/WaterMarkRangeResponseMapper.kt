/*
 * Converts a parsed WaterMarkRangeData response into a Resource: Success with the body data when
 * the hasResult check against "success" passes, otherwise Error built from the body's result and
 * reason; null data on success throws.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WaterMarkRangeData
import app.result.ResultException
import app.result2.Resource

object WaterMarkRangeResponseMapper : (BaseDeviceParamResponse<WaterMarkRangeData>) -> Resource<WaterMarkRangeData> {
    override fun invoke(it: BaseDeviceParamResponse<WaterMarkRangeData>): Resource<WaterMarkRangeData> =
        if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data!!)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
}
