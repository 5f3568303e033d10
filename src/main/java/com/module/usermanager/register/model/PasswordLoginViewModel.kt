/*
 * Runs password login and the request for an emailed verification code, and reports progress
 * through LiveData flags the screen observes. PwLoginCallback is subscribed to the password-login
 * request. onSubscribe raises loading. onNext sets up the per-user config, merges the login into
 * the saved account list in mLoginParam, saves it through saveLoginParam and then sets
 * loginSucceeded. onError maps server error codes to toasts, to the pwdLimitReached and pwdLocked
 * flags, or to a switch to VerificationCodeLoginActivity. Both callback paths read mLoginParam, so
 * it must be assigned before the request runs.
 */
package com.module.usermanager.register.model

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import app.common.AppUtils.Companion.initUserDirectories
import sellevia.EventBus
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.AuthByPwdRequestBody
import com.module.core.bean.AuthByPwdResponseBody
import com.module.core.bean.SendEmailRequestBody
import com.module.core.bean.SendEmailResponseBody
import com.module.core.bean.param.AuthByPwdErrorResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.R
import com.module.usermanager.register.activity.VerificationCodeLoginActivity
import com.module.usermanager.register.data.LoginParam
import com.tencent.mars.xlog.Log
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import app.connection.CoreManager
import app.json.JsonUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PasswordLoginViewModel : ViewModel() {
    val tag = "PasswordLoginViewModel"

    /**
     * lateinit: reading it before it has been assigned throws
     * UninitializedPropertyAccessException, and the login callback reads it straight away.
     */
    lateinit var mLoginParam: LoginParam
    val loginParamLiveData = MutableLiveData<LoginParam>()
    /**
     * Account names for display; each successful login appends to it from mLoginParam.accounts and
     * adds the new email when it is not yet saved.
     */
    val accounts = ArrayList<String>()
    /**
     * -1 means no account is selected; any other value is used as an index into
     * mLoginParam.accounts.
     */
    var selectedAccountIndex = -1

    val loading = MutableLiveData(false)
    val pwdLimitReached = MutableLiveData(false)
    val pwdLocked = MutableLiveData(false)
    val loginSucceeded = MutableLiveData(false)
    val codeSent = MutableLiveData(false)
    /**
     * Seconds to wait before another code may be requested, taken from the send-code response or
     * from its frequency-limit error body.
     */
    var retryAfterSecs = 0.0f
    var email = ""
    var authPath = ""

    class PwLoginCallback(
        private val viewModel: PasswordLoginViewModel,
        private val context: Context,
        private val requestBody: AuthByPwdRequestBody,
        private val email: String,
        private val path: String
    ) : Observer<String> {
        /**
         * Loading is cleared here as well as in onNext and onError, so each way the request ends
         * resets it.
         */
        override fun onComplete() { viewModel.loading.value = false }
        override fun onNext(result: String) {
            viewModel.loading.value = false

            viewModel.let {
                val ctx = context
                val loginParam = it.mLoginParam
                val lastRegionCode = loginParam.lastRegionCode
                val data = JsonUtils.fromJson(result, object : TypeToken<AuthByPwdResponseBody>() {}.type) as AuthByPwdResponseBody
                // Per-user config store named "<regionCode>_<uid>_config"
                val namePrefix = lastRegionCode + "_" + data.uid
                // For example, region code "us" and uid "42" give "us_42_config".
                val configName = namePrefix.let {
                    if (!TextUtils.isEmpty(it)) "${it}_config"
                    else "config"
                }

                // Only the prefix "global" fills the shared account config, using double-checked
                // locking on ConfigStore so it is created at most once; every other prefix
                // replaces the user config with a new one.
                when (namePrefix) {
                    "global" -> {
                        if (ConfigStore.accountConfig == null)
                            synchronized(ConfigStore::class.java) {
                                if (ConfigStore.accountConfig == null)
                                    ConfigStore.accountConfig = AccountConfiguration(ctx, configName)
                            }
                    }
                    else -> ConfigStore.userConfig = UserConfiguration(ctx, configName)
                }
                // Posts "<uid>_<regionCode>" on the init_db channel, which is the reverse order of
                // the config name above.
                EventBus.get(String::class.java, "init_db").post(
                    data.uid + "_" + lastRegionCode
                )
                AppUtils.userId = data.uid
                initUserDirectories(data.uid)

                it.mLoginParam.lastUserEmail = requestBody.email
                var found = false
                // Before the new login is recorded, missing region codes are filled in: the
                // selected account gets the current region if it has none, and then so does the
                // first account without a region whose name equals the latest email in the account
                // config.
                if (it.mLoginParam.accounts.isNotEmpty()) {
                    for (account in it.mLoginParam.accounts) {
                        if (!account.account.isNullOrEmpty()) {
                            it.accounts.add(account.account!!)
                        }
                    }
                    if (it.selectedAccountIndex != -1) {
                        if (it.mLoginParam.accounts[it.selectedAccountIndex].regionCode.isNullOrEmpty()) {
                            it.mLoginParam.accounts[it.selectedAccountIndex].regionCode = lastRegionCode
                        }
                    }
                    for (account in it.mLoginParam.accounts) {
                        if (!account.regionCode.isNullOrEmpty()) {
                            continue
                        }
                        if (account.account == ConfigStore.ConfigHolder.getAccountConfig().getLatestEmail()) {
                            account.regionCode = lastRegionCode
                            break
                        }
                    }
                }
                for (account in it.mLoginParam.accounts) {
                    if (account.account.equals(requestBody.email,true)) {
                        if (account.regionCode.equals(lastRegionCode,false)) {
                            found = true
                            break
                        }
                    }
                }
                // The email is added to both the display list and the persisted account list, with
                // an empty string as the second field and the request's uid.
                if (!found) {
                    it.accounts.add(requestBody.email)
                    it.mLoginParam.accounts.add(
                        LoginParam.Account(requestBody.email,"",requestBody.uid, lastRegionCode))
                }
                it.mLoginParam.lastRegionCode = lastRegionCode
                it.mLoginParam.lastUserId = data.uid
                // This check runs before the assignment below, so the event fires only when the
                // server returned a token different from the stored one.
                if (it.mLoginParam.loginToken != data.authToken) {
                    EventBus.get("LoginEvents","LoginTokenChanged",String::class.java).post(data.authToken)
                }
                it.mLoginParam.loginToken = data.authToken
                it.saveLoginParam(it.mLoginParam)

                app.request.AppUtils.saveAccountUuid(ctx, data.terminalUuid)
                AppUtils.isLoading = true
                EventBus.get("LoginEvents","LoginSuccessEvent",String::class.java).post("with password")

                // This is set last, after the config, directories and persisted login data are in
                // place, so observers react only once the session is stored.
                it.loginSucceeded.value = true
            }
        }

        override fun onError(e: Throwable) {
            viewModel.loading.value = false
            // Each code listed in the when returns early; any other code, and any other exception
            // type, ends with the generic request-failed toast.
            if (e is RequestFailedException) {
                viewModel.let {
                    Log.d(it.tag, "onError: login code = " + e.code)
                    when (e.code) {
                        "e_parm_email" -> { ToastUtils.showShort(R.string.toast_error_parameter_email); return }
                        "e_parm_pwd" -> { ToastUtils.showShort(R.string.toast_error_parameter_pwd); return }
                        "e_usr_not_exist" -> { ToastUtils.showShort(R.string.toast_error_usr_not_exist); return }
                        "e_pwd" -> {
                            ToastUtils.showShort(R.string.toast_error_pwd)
                            // For a null or empty body only the wrong-password toast is shown; the
                            // safe-call comparison is true in both cases.
                            if (e.body?.isEmpty() != false) { return }
                            val data = JsonUtils.fromJson(e.body!!,
                                object : TypeToken<AuthByPwdErrorResponseBody>() {}.type) as AuthByPwdErrorResponseBody
                            // With a body, a count other than 5 adds a second toast; a count of
                            // exactly 5 sets pwdLimitReached instead. For e_pwd_locked, the email
                            // is saved as the last user before pwdLocked is set.
                            if ( data.ePwdCount != 5) { ToastUtils.showShort(R.string.toast_error_password_incorrect) }
                            else { viewModel.pwdLimitReached.value = true }
                            return
                        }
                        "e_pwd_locked" -> { it.mLoginParam.lastUserEmail = email; it.saveLoginParam(it.mLoginParam); viewModel.pwdLocked.value = true; return }
                        "e_mfa" -> {
                            // For e_mfa, the email is saved as the last user and login moves to
                            // VerificationCodeLoginActivity, which gets the email, the current
                            // region code and the auth path as extras.
                            it.mLoginParam.lastUserEmail = email; it.saveLoginParam(it.mLoginParam)
                            context.startActivity(Intent(context,VerificationCodeLoginActivity::class.java).apply {
                                putExtra("email",email); putExtra("regionCode",it.mLoginParam.lastRegionCode); putExtra("path",path)
                            })
                            return
                        }
                        "rs_cloud_timeout" -> { ToastUtils.showShort(R.string.toast_request_timeout); return }
                    }
                    ToastUtils.showShort(R.string.toast_request_failed)
                }
            } else { e.printStackTrace(); ToastUtils.showShort(R.string.toast_request_failed) }
        }

        /**
         * Runs when the subscription starts, before any result arrives, so loading stays raised
         * for the whole request.
         */
        override fun onSubscribe(d: Disposable) {
            viewModel.loading.value = true
        }
    }

    fun sendVerificationCode() {
        // The body pairs the email with "/usr/auth" and is routed by the last region code. Results
        // are observed on the main thread because the callbacks set LiveData values directly; the
        // !! throws if CoreManager has no instance.
        CoreManager.instance!!.client.requestData(JsonUtils.toJson(
            SendEmailRequestBody(email,"/usr/auth")), mLoginParam.lastRegionCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                // onComplete follows onNext, so retryAfterSecs is already updated when codeSent
                // fires.
                override fun onComplete() {
                    this@PasswordLoginViewModel.codeSent.value = true
                }

                override fun onNext(ret: String) {
                    val data = JsonUtils.fromJson(ret, object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
                    this@PasswordLoginViewModel.retryAfterSecs = data.retry_after_secs.toFloat()
                }

                override fun onError(e: Throwable) {
                    if (e !is RequestFailedException) {
                        e.printStackTrace()
                        ToastUtils.showShort(R.string.toast_request_failed)
                        return
                    }
                    this@PasswordLoginViewModel.let {
                        // A null or empty body shows only the toast for the error code.
                        if (e.body.isNullOrEmpty()) {
                            app.request.AppUtils.showErrorToast(e.code)
                        } else {
                            val data = JsonUtils.fromJson(e.body!!,
                                object : TypeToken<SendEmailResponseBody>() {}.type) as SendEmailResponseBody
                            when (e.code) {
                                "e_limit_frequency" -> {
                                    this@PasswordLoginViewModel.retryAfterSecs = data.retry_after_secs.toFloat()
                                    this@PasswordLoginViewModel.codeSent.value = true
                                }
                                else -> app.request.AppUtils.showErrorToast(e.code)
                            }
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Writes the account list, last user id, email, region and region code as plain values and the
     * token as an encrypted value. It then makes loginParam the current mLoginParam and publishes
     * it to loginParamLiveData.
     */
    fun saveLoginParam(loginParam: LoginParam) {
        ConfigStore.ConfigHolder.getAccountConfig().let {
            it.setAccountList(JsonUtils.toJson(loginParam.accounts))
            it.putValue("latest_user_id", loginParam.lastUserId)
            it.putValue("latest_email", loginParam.lastUserEmail)
            it.putValue("last_region", loginParam.lastRegion)
            it.putValue("last_region_code", loginParam.lastRegionCode)
            it.putEncryptedValue("token", loginParam.loginToken)
        }

        this.mLoginParam = loginParam
        this.loginParamLiveData.value = loginParam
    }
}
