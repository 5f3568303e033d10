package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse

object JalveZaParser :
    (String) -> BaseDeviceParamResponse<BaseJalveZaData> {
    override fun invoke(json: String): BaseDeviceParamResponse<BaseJalveZaData> {
        // The anonymous TypeToken keeps the nested generic type, so data parses as
        // BaseJalveZaData.
        return JsonUtils.fromJson(
            json,
            object : TypeToken<BaseDeviceParamResponse<BaseJalveZaData>>() {}.type
        )
    }
}
