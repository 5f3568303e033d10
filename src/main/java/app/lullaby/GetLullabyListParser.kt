/*
 * Reads a lullaby-list reply string into BaseDeviceParamResponse<LullabyListData>; the anonymous
 * TypeToken preserves the generic type for JsonUtils.fromJson.
 */
package app.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabyListData
import app.json.JsonUtils

object GetLullabyListParser : (String) -> BaseDeviceParamResponse<LullabyListData> {
    override fun invoke(result: String): BaseDeviceParamResponse<LullabyListData> {
        return JsonUtils.fromJson(result, object : TypeToken<BaseDeviceParamResponse<LullabyListData>>() {}.type)
    }
}
