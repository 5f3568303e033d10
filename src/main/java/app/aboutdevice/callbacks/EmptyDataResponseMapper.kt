/*
 * Turns a BaseDeviceParamResponse<EmptyData> into a Resource. A body result of exactly "success"
 * yields Success with the body's data. Any other result yields Error wrapping a ResultException
 * built from the result and reason.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.result.ResultException
import app.result2.Resource

object EmptyDataResponseMapper : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val response = param as BaseDeviceParamResponse<EmptyData>
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
