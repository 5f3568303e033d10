/*
 * Wraps an alert with its device and channel names and precomputes display time, date and the
 * start of that day. equals and hashCode use alertData, deviceName and channelName only, so
 * selected does not affect them.
 */
package app.message

import com.module.core.bean.message.AlertMsg
import com.blankj.utilcode.util.TimeUtils

class AlertMessageItem(
    val alertData: AlertMsg,
    val deviceName: String,
    val channelName: String?
) {
    val timeText: String
    val dateText: String
    val eventMillis: Long
    var selected = false

    init {
        // The timestamp is treated as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms.
        val timeMillis = alertData.msg.time * 1000L
        timeText = TimeUtils.millis2String(timeMillis, TimeUtils.getSafeDateFormat("HH:mm:ss"))
        dateText = TimeUtils.millis2String(timeMillis, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // Parsing the date string back gives midnight in the default time zone, so all alerts from
        // one day share eventMillis.
        eventMillis = TimeUtils.string2Millis(dateText, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
    }

    override fun toString(): String =
        "AlertMsgBean(alertMessageData=${alertData}, deviceName=${deviceName}, channelName=${channelName})"

    override fun hashCode(): Int {
        var result = alertData.hashCode()
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + (channelName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is AlertMessageItem) false
        else if (alertData != other.alertData) false
        else if (deviceName != other.deviceName) false
        else if (channelName != other.channelName) false
        else true
}
