/*
 * Yields Success with the body data when the body result equals "success"; any other result, null
 * included, yields an Error with result and reason.
 */
package app.lanrara.ui

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

class MapResultFunction : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(p1: BaseDeviceParamResponse<*>): Resource<*> {
        return if (p1.body.result == "success") {
            Resource.Success(p1.body.data)
        } else {
            Resource.Error(ResultException(p1.body.result, p1.body.reason))
        }
    }
}
