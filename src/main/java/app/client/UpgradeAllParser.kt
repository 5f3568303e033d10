package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData

object UpgradeAllParser : (String) -> BaseDeviceParamResponse<EmptyData> {

    override fun invoke(json: String): BaseDeviceParamResponse<EmptyData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // EmptyData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<EmptyData>>() {}.type
        )
    }
}
