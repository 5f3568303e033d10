package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object ChannelRangeParser :
    (String) -> BaseDeviceParamResponse<BaseChannelRangeData> {
    override fun invoke(json: String): BaseDeviceParamResponse<BaseChannelRangeData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // BaseChannelRangeData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<BaseChannelRangeData>>() {}.type
        )
    }
}
