package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.exception.ApiException
import com.module.core.remotesetting.Result

object DeviceParamResponseMapperDup : Function1<BaseDeviceParamResponse<DeviceUpgrade?>, Result<out DeviceUpgrade?>> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgrade?>): Result<out DeviceUpgrade?> {
        // Only an exact "success" yields Success with the body data. Anything else, including
        // null, becomes an ApiException built from the body's result and reason.
        return if ("success" == response.result) {
            Result.Success(response.body.data)
        } else {
            Result.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
