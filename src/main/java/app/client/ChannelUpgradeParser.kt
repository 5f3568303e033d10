package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.ChannelUpgradeData

object ChannelUpgradeParser :
    (String) -> BaseDeviceParamResponse<ChannelUpgradeData> {
    override fun invoke(json: String): BaseDeviceParamResponse<ChannelUpgradeData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // ChannelUpgradeData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<ChannelUpgradeData>>() {}.type
        )
    }
}
