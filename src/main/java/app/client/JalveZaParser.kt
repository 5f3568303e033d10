package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.general.JalveZaData

object JalveZaParser :
    (String) -> BaseDeviceParamResponse<JalveZaData> {
    override fun invoke(json: String): BaseDeviceParamResponse<JalveZaData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // JalveZaData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<JalveZaData>>() {}.type
        )
    }
}
