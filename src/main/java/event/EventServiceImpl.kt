/*
 * Sends each message-center and push request of EventService as a POST of the caller's JSON body
 * to a fixed server path through AppUtils.postRequest, and returns the reply as an Observable of
 * the raw response text. Every method passes the body through unchanged and uses the same extra
 * arguments (0, null, 28), so only the path differs.
 */
package event

import app.event.EventService
import app.request.AppUtils
import io.reactivex.rxjava3.core.Observable

class EventServiceImpl : EventService {

    /**
     * Alarm messages are read here and changed by updateAlertMsg, while system messages go through
     * querySystemMessages and updateSystemMsg on their own paths.
     */
    override fun queryAlertMessages(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/get_alarm_msg", 0, json, null, 28)
    }

    override fun querySystemMessages(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/get_system_msg", 0, json, null, 28)
    }

    /**
     * Marks system messages read or deletes them (MessageReadDelRequest).
     */
    override fun updateSystemMsg(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/set_system_msg", 0, json, null, 28)
    }

    /**
     * Marks alarm messages read or deletes them (MessageReadDelRequest).
     */
    override fun updateAlertMsg(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/set_alarm_msg", 0, json, null, 28)
    }

    override fun getUnReadNum(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/get_unread_num", 0, json, null, 28)
    }

    override fun setPushNoDisturb(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/msg_center/set_push_notdisturb", 0, json, null, 28)
    }

    /**
     * Registers the FCM token and push language of this phone (PushRegisterRequestBody).
     */
    override fun registerPush(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/set_push_param", 0, json, null, 28)
    }
}
