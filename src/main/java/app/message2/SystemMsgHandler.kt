/*
 * Parses a system-message response from JSON, logs every message under the message manager tag,
 * and returns its message list to the caller unchanged.
 */
package app.message2

import app.json.JsonUtils
import com.module.core.bean.message.SystemMsg
import com.module.core.bean.message.SystemMsgResponse
import com.tencent.mars.xlog.Log

object SystemMsgHandler: Function1<String, List<SystemMsg>> {

    override fun invoke(value: String): List<SystemMsg> {
        val rsp = JsonUtils.fromJson(value, SystemMsgResponse::class.java) as SystemMsgResponse
        rsp.msgList.forEach {
            Log.i("Core::MessageManager", "$it")
        }
        return rsp.msgList
    }
}
