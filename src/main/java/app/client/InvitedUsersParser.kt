package app.client

import app.json.JsonUtils
import com.google.gson.reflect.TypeToken

object InvitedUsersParser : (String) -> List<InvitedUser> {

    override fun invoke(json: String): List<InvitedUser> {
        // The anonymous TypeToken subclass keeps the List element type, which erasure would drop.
        return JsonUtils.fromJson(json, object : TypeToken<List<InvitedUser>>() {}.type)
    }

}
