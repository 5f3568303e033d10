/*
 * Maps a BaseDeviceParamResponse of any payload type to a Resource. A body result equal to
 * "success" gives Success with the data, and anything else gives Error carrying result and reason.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object GenericResponseMapper : Function1<Any, Any> {
    override fun invoke(param: Any): Any {
        val response = param as BaseDeviceParamResponse<Any>
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
