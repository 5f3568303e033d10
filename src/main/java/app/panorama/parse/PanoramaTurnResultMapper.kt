/*
 * Maps a parsed panorama turn reply to Resource.Success with the body data when isSuccessResponse
 * holds. Otherwise it returns Resource.Error around an IllegalStateException carrying the reason.
 */
package app.panorama.parse

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object PanoramaTurnResultMapper : (BaseDeviceParamResponse<*>) -> Resource<*> {
    override fun invoke(response: BaseDeviceParamResponse<*>) =
        if (response.isSuccessResponse()) Resource.Success(response.body.data)
        else Resource.Error(IllegalStateException(response.body.reason))
}
