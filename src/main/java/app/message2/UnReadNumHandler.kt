package app.message2

import app.json.JsonUtils
import com.module.core.bean.message.UnReadNumResponse

object UnReadNumHandler: Function1<String, UnReadNumResponse> {

    override fun invoke(value: String): UnReadNumResponse {
        // This cast throws if the parse yields null or a different type.
        return JsonUtils.fromJson(value, UnReadNumResponse::class.java) as UnReadNumResponse
    }
}
