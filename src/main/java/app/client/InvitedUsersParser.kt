/*
 * Parses a JSON array string into a list of GetShareDevicesResponseBody. The anonymous TypeToken
 * keeps the List element type for JsonUtils.
 */
package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.GetShareDevicesResponseBody

object InvitedUsersParser : (String) -> List<GetShareDevicesResponseBody> {

    override fun invoke(json: String): List<GetShareDevicesResponseBody> {
        return JsonUtils.fromJson(json, object : TypeToken<List<GetShareDevicesResponseBody>>() {}.type)
    }

}
