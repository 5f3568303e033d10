/*
 * Turns a BaseDeviceParamResponse into a Resource. When DeviceParamResponses.hasResult with
 * "success" is true, it returns Success with body.data. Otherwise it returns Error with a
 * ResultException built from body.result and body.reason.
 */
package app.zaltarix.observers

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object DataResponseMapper : Function1<Any?, Resource<*>>{
    override fun invoke(it: Any?): Resource<*> {
        return (it as BaseDeviceParamResponse<*>).let {
            if (DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data)
            else Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
