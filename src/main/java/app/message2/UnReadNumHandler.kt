/*
 * Parses the string into an UnReadNumResponse and returns it, with no logging and no empty-string
 * check.
 */
package app.message2

import app.json.JsonUtils
import com.module.core.bean.message.UnReadNumResponse

object UnReadNumHandler: Function1<String, UnReadNumResponse> {

    override fun invoke(value: String): UnReadNumResponse {
        return JsonUtils.fromJson<UnReadNumResponse>(value, UnReadNumResponse::class.java)
    }
}
