/*
 * Maps a parsed channel-upgrade device-parameter response to a Resource. A body result exactly
 * equal to "success" yields Success with the possibly null data, and anything else yields Error
 * holding result and reason.
 */
package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData
import com.module.core.exception.ApiException
import app.result2.Resource

object ChannelUpgradeResponseMapper : Function1<BaseDeviceParamResponse<ChannelUpgradeData?>, Resource<out ChannelUpgradeData?>> {
    override fun invoke(response: BaseDeviceParamResponse<ChannelUpgradeData?>): Resource<out ChannelUpgradeData?> {
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
