/*
 * Turns a parsed EmptyData response into a Resource: Success with the body data when the hasResult
 * check against "success" passes, otherwise Error wrapping the body's result and reason; on
 * success a null data throws.
 */
package watermark.lambdas

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

object EmptyDataResponseMapper : (BaseDeviceParamResponse<EmptyData>) -> Resource<EmptyData> {
    override fun invoke(it: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> =
        if (androidx.constraintlayout.core.state.DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data!!)
        else Resource.Error(ResultException(it.body.result, it.body.reason))
}
