package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaRange

object ChannelRangeParser :
    (String) -> BaseDeviceParamResponse<JalveZaRange> {
    override fun invoke(json: String): BaseDeviceParamResponse<JalveZaRange> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // JalveZaRange.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<JalveZaRange>>() {}.type
        )
    }
}
