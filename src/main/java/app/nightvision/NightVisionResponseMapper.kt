/*
 * Turns a night-vision response into a Resource. Only a body result equal to "success" gives
 * Success with the body data; any other value gives Error with a ResultException of the result and
 * reason.
 */
package app.nightvision

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object NightVisionResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {

    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
