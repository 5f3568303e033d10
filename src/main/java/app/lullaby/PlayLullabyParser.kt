/*
 * Deserializes a play reply string into BaseDeviceParamResponse<EmptyData>; the TypeToken subclass
 * keeps the generic argument for JsonUtils.fromJson.
 */
package app.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.json.JsonUtils

object PlayLullabyParser : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(result: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(result, object : TypeToken<BaseDeviceParamResponse<EmptyData>>() {}.type)
    }
}
