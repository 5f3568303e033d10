/*
 * Maps a parsed response to Resource.Success(body.data) only when body.result equals "success"
 * exactly. Otherwise it maps to Error with a ResultException built from result and reason.
 */
package app.lanlanex

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

internal object DoorbellResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
