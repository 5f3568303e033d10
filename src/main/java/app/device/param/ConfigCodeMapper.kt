/*
 * Maps a device response to Resource.Success with its body data when it matches the status held by
 * manager, and otherwise to Resource.Error with a fixed "failed" message.
 */
package app.device.param

import app.util.matchesResult
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse

class ConfigCodeMapper(val manager: SuccessStatus) : Function1<BaseDeviceParamResponse<*>, Any> {
    override fun invoke(response: BaseDeviceParamResponse<*>): Any {
        return if (response.matchesResult(manager.status)) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(IllegalStateException("failed"))
        }
    }
}
