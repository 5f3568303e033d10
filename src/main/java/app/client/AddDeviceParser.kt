/*
 * Function object that parses one JSON string into an AddDeviceResponseBody, usable wherever a
 * (String) -> AddDeviceResponseBody is expected.
 */
package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.AddDeviceResponseBody

object AddDeviceParser : (String) -> AddDeviceResponseBody {
    override fun invoke(json: String): AddDeviceResponseBody {
        return JsonUtils.fromJson(json, object : TypeToken<AddDeviceResponseBody>() {}.type)
    }
}
