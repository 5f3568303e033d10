/*
 * Maps a parsed detection response to a Resource. A body result equal to "success" gives Success
 * with the body data. Anything else gives an Error built from the result and reason.
 */
package app.dranelix

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result.ResultException
import app.result2.Resource

object DetectionBodyMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> = if (it.body.result == "success") {
        Resource.Success(it.body.data)
    } else
        Resource.Error(ResultException(it.body.result, it.body.reason))
}
