package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeRange

object ChannelRangeParser :
    (String) -> BaseDeviceParamResponse<ChannelUpgradeRange> {
    override fun invoke(json: String): BaseDeviceParamResponse<ChannelUpgradeRange> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // ChannelUpgradeRange.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<ChannelUpgradeRange>>() {}.type
        )
    }
}
