/*
 * Turns a device response into a Resource: only a body result of exactly "success" yields Success
 * with the body data; anything else becomes an Error carrying result and reason.
 */
package app.motiondetection

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object ResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
