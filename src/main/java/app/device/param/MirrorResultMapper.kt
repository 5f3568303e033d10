/*
 * Maps a parsed response to Resource.Success with body.data, or to Resource.Error. On failure,
 * ResultException carries both body.result and body.reason, so the reason is kept for callers.
 */
package app.device.param

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object MirrorResultMapper : Function1<Any?, Any?> {

    override  operator fun invoke(p1: Any?): Any  {
        // Any input that is not a BaseDeviceParamResponse fails here with ClassCastException.
        val response = p1 as BaseDeviceParamResponse<*>
        return if (response.isSuccessResponse()) {
            Resource.Success<Any?>(response.body.data)
        } else {
            Resource.Error(ResultException(response.body.result,response.body.reason))
        }
    }
}
