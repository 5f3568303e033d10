/*
 * Converts a parsed WaterMarkData response into a Resource: Success with the body data when the
 * hasResult check against "success" passes, otherwise Error with the body's result and reason;
 * null data on success throws.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.fenvatec.bean.WaterMarkData
import app.result.ResultException
import app.result2.Resource

object WaterMarkDataResponseMapper : (BaseDeviceParamResponse<WaterMarkData>) -> Resource<WaterMarkData> {
    override fun invoke(it: BaseDeviceParamResponse<WaterMarkData>): Resource<WaterMarkData> =
        if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data!!)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
}
