/*
 * Turns a parsed response into Success carrying body.data when body.result is exactly "success",
 * and into Error wrapping result and reason otherwise. Both save paths in submit() use it.
 */
package app.lanlanex

import com.module.core.bean.param.BaseDeviceParamResponse
import app.result2.Resource
import app.result.ResultException

internal object EmptyResponseMapper : Function1<BaseDeviceParamResponse<*>, Resource<*>> {
    override fun invoke(it: BaseDeviceParamResponse<*>): Resource<*> {
        return if (it.body.result == "success") {
            Resource.Success(it.body.data)
        } else {
            Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
