/*
 * Maps a spotlight set reply to Success with body.data, or to an Error wrapping only body.result
 * in an IllegalStateException.
 */
package app.device.param

import app.result2.Resource
import app.util.isSuccessResponse
import com.module.core.bean.param.BaseDeviceParamResponse

object SpotlightSetResultMapper: Function1<Any?, Resource<Nothing>> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Resource<Nothing> {
        val response = p1 as BaseDeviceParamResponse<*>
        return if (response.isSuccessResponse()) {
            // The Success is force-cast to Resource<Nothing>; erasure lets this pass at runtime,
            // and the suppression hides the warning.
            Resource.Success(response.body.data) as Resource<Nothing>
        } else {
            Resource.Error(IllegalStateException(response.body.result))
        }
    }


}
