package app.aboutdevice.callbacks

import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeRange
import com.module.core.exception.ApiException
import app.result2.Resource

object ChannelUpgradeRangeResponseMapper : Function1<BaseDeviceParamResponse<ChannelUpgradeRange?>, Resource<out ChannelUpgradeRange?>> {
    override fun invoke(response: BaseDeviceParamResponse<ChannelUpgradeRange?>): Resource<out ChannelUpgradeRange?> {
        // The comparison is null-safe because the literal comes first. Any result other than
        // "success" becomes Resource.Error with the body's result code and reason.
        return if ("success" == response.body.result) {
            Resource.Success(response.body.data)
        } else {
            Resource.Error(ApiException(response.body.result, response.body.reason))
        }
    }
}
