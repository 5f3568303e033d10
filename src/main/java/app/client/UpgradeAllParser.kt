package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object UpgradeAllParser : (String) -> BaseDeviceParamResponse<UpgradeAllResponseData> {

    override fun invoke(json: String): BaseDeviceParamResponse<UpgradeAllResponseData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // UpgradeAllResponseData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<UpgradeAllResponseData>>() {}.type
        )
    }
}
