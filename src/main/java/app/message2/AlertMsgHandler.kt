/*
 * Parses an alert-message response from JSON, logs every message under the message manager tag,
 * and returns its message list unchanged.
 */
package app.message2

import app.json.JsonUtils
import com.module.core.bean.message.AlertMsg
import com.module.core.bean.message.AlertMsgResponse
import com.tencent.mars.xlog.Log

object AlertMsgHandler: Function1<String, List<AlertMsg>> {

    override fun invoke(value: String): List<AlertMsg> {
        val rsp = JsonUtils.fromJson(value, AlertMsgResponse::class.java) as AlertMsgResponse
        rsp.msgList.forEach {
            Log.i("Core::MessageManager", "$it")
        }
        return rsp.msgList
    }
}
