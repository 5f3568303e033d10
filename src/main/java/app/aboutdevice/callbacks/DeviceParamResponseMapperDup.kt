/*
 * Maps a parsed DeviceUpgrade device-parameter response to a Resource. An exact "success" body
 * result gives Success with the possibly null data, and any other result gives Error wrapping an
 * ApiException of result and reason.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.exception.ApiException
import app.result2.Resource

object DeviceParamResponseMapperDup : Function1<BaseDeviceParamResponse<DeviceUpgrade?>, Resource<out DeviceUpgrade?>> {
    override fun invoke(response: BaseDeviceParamResponse<DeviceUpgrade?>): Resource<out DeviceUpgrade?> {
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
