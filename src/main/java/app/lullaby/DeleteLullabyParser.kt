/*
 * Deserializes a delete reply string into BaseDeviceParamResponse<EmptyData> with JsonUtils; the
 * TypeToken subclass keeps the generic argument that type erasure would drop.
 */
package app.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.EmptyData
import app.json.JsonUtils

object DeleteLullabyParser : (String) -> BaseDeviceParamResponse<EmptyData> {
    override fun invoke(result: String): BaseDeviceParamResponse<EmptyData> {
        return JsonUtils.fromJson(result, object : TypeToken<BaseDeviceParamResponse<EmptyData>>() {}.type)
    }
}
