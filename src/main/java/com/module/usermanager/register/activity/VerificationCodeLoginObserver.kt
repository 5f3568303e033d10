/*
 * Handles the result of the verification-code login request. onSubscribe shows the activity's
 * loading dialog. onNext parses the JSON body, stores the email, uid and token, swaps the per-user
 * config store and posts an init_db event. onError shows an error toast. onComplete adds the email
 * and region to the saved account list, announces login success, sets RESULT_OK, optionally
 * navigates to targetPath and finishes every cached activity. Under the RxJava contract, onNext
 * runs before onComplete, so the token and config are in place before the success event is posted.
 */
package com.module.usermanager.register.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import sellevia.EventBus
import app.geo.AddressCache
import com.google.gson.reflect.TypeToken
import com.module.core.bean.VerificationCodeResponseBody
import com.module.data.error.RequestFailedException
import com.module.usermanager.register.data.LoginParam
import com.tencent.mars.xlog.Log
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import app.json.JsonUtils
import navigation.ArouterNavigator
import app.common.AppUtils.Companion.initUserDirectories
import io.reactivex.rxjava3.core.Observer
import app.util.AppUtils
import io.reactivex.rxjava3.disposables.Disposable

class VerificationCodeLoginObserver(
    private val activity: VerificationCodeLoginActivity,
    private val regionCode: String,
    private val email: String
) :
    Observer<String> {
    override fun onSubscribe(d: Disposable) {
        activity.loadingDialog.show()
    }

    override fun onNext(t: String) {
        val type = object : TypeToken<VerificationCodeResponseBody>() {}.type
        val vcrb =
            JsonUtils.fromJson<Any>(t, type) as VerificationCodeResponseBody
        Log.e(activity.logTag, "onNext: uid = " + vcrb.uid)
        val accountConfiguration = ConfigStore.ConfigHolder.getAccountConfig()
        accountConfiguration.putValue("latest_email", email)
        accountConfiguration.putValue("latest_user_id", vcrb.uid)
        // The stored token has to be compared before it is overwritten below. Otherwise the change
        // event would never fire.
        if (accountConfiguration.token != vcrb.authToken) {
            EventBus.get(
                "LoginEvents",
                "LoginTokenChanged",
                String::class.java
            )
                .post(vcrb.authToken)
        }
        // The token is saved with putEncryptedValue, while the email and uid are saved with plain
        // putValue.
        accountConfiguration.putEncryptedValue("token", vcrb.authToken)
        activity.loadingDialog.dismiss()
        vcrb.needTrust
        app.request.AppUtils.saveAccountUuid(activity, vcrb.terminalUuid)

        // Sets up the config store named after region and user
        val namePrefix = regionCode + "_" + vcrb.uid
        // With regionCode "EU" and uid "1001", namePrefix is "EU_1001" and configName becomes
        // "EU_1001_config".
        var configName = "config"
        if (!TextUtils.isEmpty(namePrefix)) {
            configName = namePrefix + "_config"
        }
        if (namePrefix == "global") {
            if (ConfigStore.accountConfig == null) {
                // Double-checked lock, so at most one AccountConfiguration is ever assigned to
                // accountConfig.
                synchronized(ConfigStore::class.java) {
                    if (ConfigStore.accountConfig == null) {
                        ConfigStore.accountConfig = AccountConfiguration(activity, configName)
                    }
                }
            }
        } else {
            // Each login that reaches this branch replaces userConfig with a new UserConfiguration
            // for the current name.
            ConfigStore.userConfig = UserConfiguration(activity, configName)
        }

        // The payload puts uid before region, the reverse of namePrefix. For example, it is
        // "1001_EU".
        EventBus.get(String::class.java, "init_db")
            .post(vcrb.uid + "_" + regionCode)
        AppUtils.cachedText = vcrb.uid
        initUserDirectories(vcrb.uid)
    }

    override fun onError(e: Throwable) {
        // A Throwable other than RequestFailedException shows the generic request-failed text.
        val code = (e as? RequestFailedException)?.code ?: "error"
        Log.e(activity.logTag, "error code = " + code)
        // Unlike the other callbacks, onError posts no event and sets no activity result.
        app.request.AppUtils.showErrorToast(code)
        activity.loadingDialog.dismiss()
    }

    override fun onComplete() {
        val accountConfiguration = ConfigStore.ConfigHolder.getAccountConfig()
        var isLogged = false
        // Only a non-empty stored list is searched and extended. When accountList is an empty
        // string, this login is not recorded.
        if (accountConfiguration.accountList.length > 0) {
            val type = object : TypeToken<List<LoginParam.Account>>() {}.type
            val accountInfo =
                JsonUtils.fromJson<Any>(accountConfiguration.accountList, type) as MutableList<LoginParam.Account>
            for (account in accountInfo) {
                // Email matches case-insensitively, but the region must exactly equal
                // this login's regionCode.
                if (account.account.equals(email, true) && account.regionCode.equals(
                        regionCode, false
                    )
                ) {
                    isLogged = true
                    break
                }
            }
            if (!isLogged) {
                // The new entry keeps the email and regionCode and leaves its two middle fields
                // empty.
                val account = LoginParam.Account(
                    email,
                    "",
                    "",
                    regionCode
                )
                accountInfo += account
                // The whole list is written back as one JSON string.
                accountConfiguration.accountList = JsonUtils.toJson(
                    accountInfo
                )
            }
        }

        AppUtils.isLoading = true
        EventBus.get(
            "LoginEvents",
            "LoginSuccessEvent",
            String::class.java
        ).post("verification code")
        // The result is set before the activities are finished below, so the caller receives
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK)

        val targetPath = activity.targetPath
        if (targetPath != null) {
            // The navigation starts with NEW_TASK and CLEAR_TOP.
            ArouterNavigator.navigate(
                activity,
                targetPath,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
                true
            )
        }

        // The loop includes this activity, because onCreate added it to the cache.
        for (cacheActivity in AddressCache.cache) {
            cacheActivity.finish()
        }
        activity.loadingDialog.dismiss()
    }

}
