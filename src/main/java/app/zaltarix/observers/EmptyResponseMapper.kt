/*
 * Maps a BaseDeviceParamResponse to Resource.Success of body.data when hasResult matches
 * "success". Otherwise it maps it to Resource.Error with a ResultException built from body.result
 * and body.reason, the same logic as DataResponseMapper.
 */
package app.zaltarix.observers

import androidx.constraintlayout.core.state.DeviceParamResponses
import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

object EmptyResponseMapper : Function1<Any?, Resource<*>> {
    override fun invoke(it: Any?): Resource<*> {
        return (it as BaseDeviceParamResponse<*>).let {
            if (DeviceParamResponses.hasResult(it, "it", "success")) Resource.Success(it.body.data)
            else Resource.Error(ResultException(it.body.result, it.body.reason))
        }
    }
}
