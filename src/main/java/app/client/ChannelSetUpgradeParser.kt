package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object ChannelSetUpgradeParser :
    (String) -> BaseDeviceParamResponse<BaseChannelSetUpgradeData> {
    override fun invoke(json: String): BaseDeviceParamResponse<BaseChannelSetUpgradeData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // BaseChannelSetUpgradeData instead of a raw map.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<BaseChannelSetUpgradeData>>() {}.type
        )
    }
}
