/*
 * Implements the user-account SystemService calls by mapping each one to a fixed /usr path and an
 * RxJava Observable. The login paths wrap a LoginSubscriber or TaskSubscriber that is handed this
 * instance. Other calls go through AppUtils.postRequest when they need a string reply, or
 * AppUtils.sendRequest when they return Void. LoginCallback reads the shared
 * BaseResponse/ResponseHead reply shape, reports to a ResponseHandler, and posts selected paths
 * and token errors on EventBus. logout() disconnects the connection held by CoreManager.
 */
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
import app.service.SystemService
import app.setup.TaskSubscriber
import app.support.LoginSubscriber
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * 用户管理API实现类
 */
class UserManagerApiImpl : SystemService {

    /**
     * Set to null by logout() after disconnecting, but kept when no callback holder exists.
     */
    @JvmField
    var loginCallback: LoginCallback? = null

    /**
     * Login over /usr/auth_pwd, sent when subscribed. LoginCallback logs success for this path, /usr/auth_code
     * and /usr/auth_token.
     */
    override fun authByPwd(json: String): Observable<String> {
        return Observable.create(LoginSubscriber(this, "/usr/auth_pwd", json))
    }

    /**
     * Built the same way as authByPwd but for /usr/auth_code; Observable.create means nothing runs
     * until a subscriber arrives.
     */
    override fun authByCode(json: String): Observable<String> {
        return Observable.create(LoginSubscriber(this, "/usr/auth_code", json))
    }

    override fun logout() {
        Log.i("UserManagerApiImpl", "logout")
        // Precondition: CoreManager.instance must already exist, or the !! throws
        // NullPointerException.
        if (CoreManager.instance!!.callbackHolder == null) {
            Log.i("UserManagerApiImpl", "connection == null, logout return success")
            return
        }
        // The holder is read again here; the safe call skips disconnect if it is null at this
        // point.
        val connection = CoreManager.instance!!.callbackHolder
        connection?.disconnect()
        this.loginCallback = null
    }

    /**
     * The cast to ObservableOnSubscribe<Void> is unchecked, so the compiler warning is silenced
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun authByToken(json: String): Observable<Void> {
        // Unlike the password and code logins, this uses TaskSubscriber with an extra argument of
        // 2; that job only completes or fails.
        return Observable.create(TaskSubscriber(this, "/usr/auth_token", 2, json) as ObservableOnSubscribe<Void>)
    }

    /**
     * Every postRequest call in this class passes 0, a null fourth argument and 28; only the path
     * and body differ. getTerminalList takes no JSON input.
     */
    override fun getTerminalList(): Observable<String> {
        return AppUtils.postRequest("/usr/get_terminals", 0, "", null, 28)
    }

    /**
     * sendRequest methods return Observable<Void>. RxJava cannot emit null, so callers only learn
     * of completion or error.
     */
    override fun setTerminalTrust(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/set_terminal_trust", json)
    }

    override fun deleteTerminal(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/del_terminal", json)
    }

    override fun forgetPassword(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/forget_pwd", 0, json, null, 28)
    }

    override fun setMfa(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/set_mfa", json)
    }

    override fun register(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/reg", 0, json, null, 28)
    }

    override fun sendVerificationEmail(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/send_email", 0, json, null, 28)
    }

    /**
     * This overload only sends /usr/logout to the server and leaves the local connection and
     * loginCallback untouched.
     */
    override fun logout(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/logout", json)
    }

    override fun setTerminalName(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/set_terminal_name", json)
    }

    override fun uploadLog(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/feedback", 0, json, null, 28)
    }

    override fun setPassword(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/change_pwd", 0, json, null, 28)
    }

    override fun setNickname(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/set_name", 0, json, null, 28)
    }

    override fun deleteAccount(json: String): Observable<Void> {
        return AppUtils.sendRequest("/usr/unsubscribe", json)
    }

    /**
     * Parses each raw reply in two stages, first the outer BaseResponse and then its head string
     * as a ResponseHead, and reports the outcome to the wrapped ResponseHandler.
     */
    class LoginCallback(@JvmField val callback: ResponseHandler) : JsonCallback {
        override fun onCallback(json: String) {
            val baseResponse = JsonUtils.fromJson(
                json,
                object : TypeToken<BaseResponse>() {}.type
            ) as BaseResponse
            // The log records whether the raw JSON contains upgrade_grade, case-sensitively since
            // ignoreCase is false.
            Log.i(
                "UserManagerApiImpl",
                "LoginCallback [seq: " + baseResponse.seq + "] response " + baseResponse + " isContain upgrade_grade " + json.contains("upgrade_grade", false)
            )
            // With an empty head there is no ResponseHead to read, so failure uses the outer code,
            // an empty message and a null body.
            if (baseResponse.head.length == 0) {
                this.callback.onFailure(baseResponse.code, "", null)
                return
            }
            val responseHead =
                JsonUtils.fromJson(
                    baseResponse.head,
                    object : TypeToken<ResponseHead>() {}.type
                ) as ResponseHead
            // On ret "ok", onSuccess always receives the body first; msg is then compared with
            // request paths only for extra logging or events.
            if (responseHead.ret == "ok") {
                this.callback.onSuccess(baseResponse.body)
                Log.i(
                    "UserManagerApiImpl",
                    "onCallback: login callback = " + responseHead.msg
                )
                if (responseHead.msg == "/usr/auth_code" || responseHead.msg == "/usr/auth_pwd" || responseHead.msg == "/usr/auth_token") {
                    Log.i("UserManagerApiImpl", "login success")
                }
                // These two paths also post the body on EventBus under a key equal to msg, e.g.
                // "/usr/sub_dev_state".
                if (responseHead.msg == "/usr/sub_usr_info" || responseHead.msg == "/usr/sub_dev_state") {
                    EventBus.get(String::class.java, responseHead.msg).post(baseResponse.body)
                    return
                }
                return
            }
            // Either token error posts the same "e_auth_token" event, so listeners watch one key
            // for both; onFailure still runs afterwards.
            if (responseHead.ret == "e_auth_token_expired" || responseHead.ret == "e_auth_token") {
                EventBus.get(String::class.java, "e_auth_token").post("e_auth_token")
            }
            // Every non-ok ret, the token errors included, ends here, with ret as the code, msg as
            // the message and the body.
            this.callback.onFailure(
                responseHead.ret, responseHead.msg, baseResponse.body
            )
        }
    }
}
