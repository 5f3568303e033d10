package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object UpgradeAllSetParser : (String) -> BaseDeviceParamResponse<UpgradeAllSetResponseData> {
    override fun invoke(json: String): BaseDeviceParamResponse<UpgradeAllSetResponseData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // UpgradeAllSetResponseData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<UpgradeAllSetResponseData>>() {}.type
        )
    }
}
