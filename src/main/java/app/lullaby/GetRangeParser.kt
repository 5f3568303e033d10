/*
 * Deserializes a range reply string into BaseDeviceParamResponse<LullabyRangeData>; the TypeToken
 * subclass carries the full generic type to JsonUtils.fromJson.
 */
package app.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabyRangeData
import app.json.JsonUtils

object GetRangeParser : (String) -> BaseDeviceParamResponse<LullabyRangeData> {
    override fun invoke(result: String): BaseDeviceParamResponse<LullabyRangeData> {
        return JsonUtils.fromJson(result, object : TypeToken<BaseDeviceParamResponse<LullabyRangeData>>() {}.type)
    }
}
