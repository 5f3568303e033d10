package com.module.core.impl.user

import com.google.gson.reflect.TypeToken
import com.module.core.bean.BaseResponse
import com.module.core.bean.ResponseHead
import com.tencent.mars.xlog.Log
import app.request.AppUtils
import app.connection.CoreManager
import sellevia.EventBus
import app.handler.ResponseHandler
import app.sdk.JsonCallback
import app.json.JsonUtils
import request.RequestFactory
import app.service.SystemService
import app.setup.TaskSubscriber
import app.support.LoginSubscriber
import task.DeferredRequest
import task.RequestTask
import text.StringUtils

/**
 * 用户管理API实现类
 */
class UserManagerApiImpl : SystemService {

    /**
     * Set to null by clearCache after disconnecting, but kept when no callback holder exists.
     */
    @JvmField
    var loginCallback: LoginCallback? = null

    /**
     * Deferred login over /usr/auth_pwd. LoginCallback logs success for this path, /usr/auth_code
     * and /usr/auth_token.
     */
    override fun saveSettings(json: String): DeferredRequest {
        return DeferredRequest(LoginSubscriber(this, "/usr/auth_pwd", json))
    }

    override fun resetSettings(json: String): DeferredRequest {
        return DeferredRequest(LoginSubscriber(this, "/usr/auth_code", json))
    }

    /**
     * Disconnects the core connection. With no callback holder it returns early, before
     * loginCallback is cleared.
     */
    override fun clearCache() {
        Log.i("UserManagerApiImpl", "logout")
        if (CoreManager.instance!!.callbackHolder == null) {
            Log.i("UserManagerApiImpl", "connection == null, logout return success")
            return
        }
        val connection = CoreManager.instance!!.callbackHolder
        connection?.disconnect()
        this.loginCallback = null
    }

    override fun enableFeature(json: String): DeferredRequest {
        // Unlike the password and code logins, this uses TaskSubscriber with an extra argument of
        // 2.
        return DeferredRequest(TaskSubscriber(this, "/usr/auth_token", 2, json))
    }

    override fun getTimeZone(): RequestTask {
        return AppUtils.postRequest("/usr/get_terminals", 0, "", null, 28)
    }

    override fun getTimeline(json: String): RequestTask {
        return AppUtils.sendRequest("/usr/set_terminal_trust", json)
    }

    override fun updateAlarm(json: String): RequestTask {
        return AppUtils.sendRequest("/usr/del_terminal", json)
    }

    override fun addAlarm(json: String): RequestTask {
        // Signed request. The path goes in the first and fourth arguments, and the JSON goes in
        // both payload slots.
        return RequestFactory.buildSignatureParams(
            "/usr/forget_pwd",
            "cmd",
            json,
            "/usr/forget_pwd",
            json,
            null,
            0,
            28
        )
    }

    override fun deleteAlarm(json: String): RequestTask {
        return AppUtils.sendRequest("/usr/set_mfa", json)
    }

    override fun getAlarmList(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/reg",
            "cmd",
            json,
            "/usr/reg",
            json,
            null,
            0,
            28
        )
    }

    override fun getEventList(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/send_email",
            "cmd",
            json,
            "/usr/send_email",
            json,
            null,
            0,
            28
        )
    }

    override fun getChannelInfo(json: String): RequestTask {
        return AppUtils.sendRequest("/usr/logout", json)
    }

    override fun getFirmware(json: String): RequestTask {
        return AppUtils.sendRequest("/usr/set_terminal_name", json)
    }

    override fun getNetwork(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/feedback",
            "cmd",
            json,
            "/usr/feedback",
            json,
            null,
            0,
            28
        )
    }

    override fun getSecurity(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/change_pwd",
            "cmd",
            json,
            "/usr/change_pwd",
            json,
            null,
            0,
            28
        )
    }

    override fun getStorage(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/send_email",
            "cmd",
            json,
            "/usr/send_email",
            json,
            null,
            0,
            28
        )
    }

    override fun getSnapshot(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/send_email",
            "cmd",
            json,
            "/usr/send_email",
            json,
            null,
            0,
            28
        )
    }

    override fun getDeviceName(json: String): RequestTask {
        return RequestFactory.buildSignatureParams(
            "/usr/set_name",
            "cmd",
            json,
            "/usr/set_name",
            json,
            null,
            0,
            28
        )
    }

    /**
     * Parses each login-connection reply. It reports to the handler and rebroadcasts some pushes
     * and token errors on EventBus.
     */
    class LoginCallback(@JvmField val callback: ResponseHandler) : JsonCallback {
        override fun onCallback(json: String) {
            val baseResponse = JsonUtils.fromJson(
                json,
                object : TypeToken<BaseResponse>() {}.type
            ) as BaseResponse
            Log.i(
                "UserManagerApiImpl",
                "LoginCallback [seq: " + baseResponse.seq + "] response " + baseResponse + " isContain upgrade_grade " + StringUtils.contains(
                    json,
                    "upgrade_grade",
                    false
                )
            )
            // An empty head leaves nothing to parse, so the raw code is reported with an empty
            // message and no body.
            if (baseResponse.head.length == 0) {
                this.callback.onFailure(baseResponse.code, "", null)
                return
            }
            val responseHead =
                JsonUtils.fromJson(
                    baseResponse.head,
                    object : TypeToken<ResponseHead>() {}.type
                ) as ResponseHead
            // onSuccess runs before any EventBus post, so the handler always gets the body first.
            if (responseHead.ret == "ok") {
                this.callback.onSuccess(baseResponse.body)
                Log.i(
                    "UserManagerApiImpl",
                    "onCallback: login callback = " + responseHead.msg
                )
                if (responseHead.msg == "/usr/auth_code" || responseHead.msg == "/usr/auth_pwd" || responseHead.msg == "/usr/auth_token") {
                    Log.i("UserManagerApiImpl", "login success")
                }
                // Subscription pushes are also posted on an EventBus channel whose name is the msg
                // path.
                if (responseHead.msg == "/usr/sub_usr_info" || responseHead.msg == "/usr/sub_dev_state") {
                    EventBus.get(String::class.java, responseHead.msg).post(baseResponse.body)
                    return
                }
                return
            }
            // Both token errors become one "e_auth_token" event. onFailure still follows with the
            // original ret.
            if (responseHead.ret == "e_auth_token_expired" || responseHead.ret == "e_auth_token") {
                EventBus.get(String::class.java, "e_auth_token").post("e_auth_token")
            }
            this.callback.onFailure(
                responseHead.ret, responseHead.msg, baseResponse.body
            )
        }
    }
}
