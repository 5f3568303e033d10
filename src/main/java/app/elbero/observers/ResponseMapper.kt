/*
 * Converts a parsed device response into a Resource: a body result exactly equal to "success"
 * becomes Success with the body data, and any other value becomes Error carrying result and
 * reason.
 */
package app.elbero.observers

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

object ResponseMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Resource<*> {
        return if (response.body.result == "success") {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result, response.body.reason))
        }
    }
}
