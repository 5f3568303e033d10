/*
 * Decides, for each route opened through the router, whether navigation may go on. When
 * AppUtils.isLoading is set it passes straight through; otherwise a stored token, with fingerprint
 * unlock off or AppUtils.isCancelled set, restores the last account offline through initDatabase
 * before continuing. Failing that, only postcards whose extra is 401 are stopped. initDatabase
 * builds the per-account configuration in ConfigStore and then announces the account on two
 * EventBus channels.
 */
package com.module.base

import android.content.Context
import android.text.TextUtils
import sellevia.EventBus
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.config.UserConfiguration
import app.util.AppUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.tencent.mars.xlog.Log

@Interceptor(name = "LoginInterceptor", priority = 1)
class LoginInterceptor: IInterceptor {

    /**
     * Set once in init, which the router calls before any process; initDatabase reads it to build
     * the configuration files.
     */
    lateinit var mContext: Context
    override fun init(context: Context) {
        this.mContext = context
        Log.d("LoginInterceptor", "init")
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        val path = postcard.path
        if (AppUtils.isLoading) {
            Log.d("LoginInterceptor", "path: $path, has login")
            callback.onContinue(postcard)
        } else {
            val apiToken = ConfigStore.ConfigHolder.getAccountConfig().getToken()
            // Each branch ends in exactly one call to onContinue or onInterrupt, which the router
            // waits for. A null or empty token always falls through to the 401 check.
            if (apiToken != null && apiToken.isNotEmpty() && (!ConfigStore.ConfigHolder.getAccountConfig().isFingerOn() || AppUtils.isCancelled)) {
                Log.d("LoginInterceptor", "path: $path, loginWithoutNetwork")
                val accountConfig = ConfigStore.ConfigHolder.getAccountConfig()
                // getLatestUserId must be non-null here; a null id throws before any configuration
                // is built.
                AppUtils.cachedText = accountConfig.getLatestUserId()!!
                initDatabase(accountConfig)
                callback.onContinue(postcard)
            } else {
                Log.d("LoginInterceptor", "path: $path, extra: ${postcard.extra}")
                if (postcard.extra == 401) {
                    callback.onInterrupt(null)
                } else {
                    callback.onContinue(postcard)
                }
            }
        }
    }

    private fun initDatabase(accountConfig: AccountConfiguration) {
        val context = mContext
        val namePrefix = "${accountConfig.getLastRegionCode()}_${accountConfig.getLatestUserId()!!}"
        var fileName = "config"
        // namePrefix always contains the underscore, so it is never empty: with region us and user
        // 42 the file becomes us_42_config.
        if (!TextUtils.isEmpty(namePrefix)) {
            fileName = namePrefix + "_config"
        }
        if (namePrefix == "global") {
            if (ConfigStore.accountConfig == null) {
                synchronized(ConfigStore::class.java) {
                    if (ConfigStore.accountConfig == null) {
                        ConfigStore.accountConfig = AccountConfiguration(context, fileName)
                    }
                }
            }
        } else {
            ConfigStore.userConfig = UserConfiguration(context, fileName)
        }
        // The payload puts the user id first, the reverse of the file name: 42_us for the example
        // above.
        val userIdRegionPair = accountConfig.getLatestUserId()!! + "_" + accountConfig.getLastRegionCode()!!
        EventBus.get(String::class.java, "init_db").postValue(userIdRegionPair)
        EventBus.get("LoginEvents", "LoginBackgroundEvent", Boolean::class.java).postValue(true)
    }
}
