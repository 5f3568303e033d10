/*
 * Maps a start format response to Resource.Success with its data, or to an error carrying result
 * and reason.
 */
package app.storageformat

import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object StartFormatResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<Any?>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<Any?> {
        // The match is exact and case-sensitive; success may carry null data.
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
