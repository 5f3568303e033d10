/*
 * Maps a parsed device-parameter response to a Resource. A body result of exactly "success" yields
 * Success with the body data; anything else yields Error carrying the result and reason.
 */
package app.nightvision

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object DeviceParamResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {

    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
