/*
 * Maps a parsed spotlight response to a Resource. On success it returns body.data; on failure it
 * returns a ResultException holding body.result and body.reason.
 */
package app.device.param

import app.result.ResultException
import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightResultMapper: Function1<Any?, Resource<Nothing>> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Resource<Nothing> {
        val  response = p1 as BaseDeviceParamResponse<*>

        return if (response.isSuccessResponse()) {
            // This unchecked cast to Resource<Nothing> succeeds only because generics are erased
            // at runtime, and the annotation above silences the warning.
            Resource.Success(response.body.data) as Resource<Nothing>
        } else {
            Resource.Error(ResultException(response.body.result,response.body.reason ))
        }
    }
}
