/*
 * Turns a JSON string into EmptyData, returning a new EmptyData for an empty string instead of
 * handing it to JsonUtils.
 */
package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.param.EmptyData

object DelDeviceParser : (String) -> EmptyData {
    override fun invoke(json: String): EmptyData {
        return if (json.isEmpty()) EmptyData() else JsonUtils.fromJson(
            json,
            object : TypeToken<EmptyData>() {}.type
        )
    }
}
