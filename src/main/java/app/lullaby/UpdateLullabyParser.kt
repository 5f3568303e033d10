/*
 * Deserializes a lullaby-set reply string into BaseDeviceParamResponse<LullabySetResponse>; the
 * anonymous TypeToken preserves the generic type that erasure would lose.
 */
package app.lullaby

import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.LullabySetResponse
import app.json.JsonUtils

object UpdateLullabyParser : (String) -> BaseDeviceParamResponse<LullabySetResponse> {
    override fun invoke(result: String): BaseDeviceParamResponse<LullabySetResponse> {
        return JsonUtils.fromJson(result, object : TypeToken<BaseDeviceParamResponse<LullabySetResponse>>() {}.type)
    }
}
