/*
 * Wraps a system message and precomputes display time, date and the start of that day. Its type
 * and account texts come from string resources, chosen by the message type. equals and hashCode
 * rely on systemMessageData alone. As a result, selected and the derived texts never affect
 * equality.
 */
package app.message

import com.client.message.R
import com.module.core.bean.message.SystemMsg
import com.blankj.utilcode.util.TimeUtils
import util.ResourceUtils

class SystemMessageItem(val systemMessageData: SystemMsg) {
    val timeText: String
    val dateText: String
    val eventMillis: Long
    var selected = false
    val typeText: String
    val accountText: String

    init {
        val timeMillis = systemMessageData.time * 1000
        timeText = TimeUtils.millis2String(timeMillis, TimeUtils.getSafeDateFormat("HH:mm:ss"))
        dateText = TimeUtils.millis2String(timeMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // Parsing the date back yields midnight in the default time zone, so messages from the
        // same day share eventMillis.
        eventMillis = TimeUtils.string2Millis(dateText, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // Share and unshare use the same type label and differ only in the account text; any other
        // type leaves both texts empty.
        when (systemMessageData.msg.type) {
            "share" -> {
                typeText = ResourceUtils.getString(R.string.message_sys_type_share, null)
                accountText = ResourceUtils.getString(R.string.message_sys_share, systemMessageData.msg.account)
            }
            "unshare" -> {
                typeText = ResourceUtils.getString(R.string.message_sys_type_share, null)
                accountText = ResourceUtils.getString(R.string.message_sys_unshare, systemMessageData.msg.account)
            }
            else -> {
                typeText = ""
                accountText = ""
            }
        }
    }

    override fun toString(): String {
        return "SystemMsgBean(systemMessageData=${systemMessageData})"
    }

    override fun hashCode(): Int {
        return systemMessageData.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMessageItem) return false
        if (systemMessageData != other.systemMessageData) return false
        return true
    }
}
