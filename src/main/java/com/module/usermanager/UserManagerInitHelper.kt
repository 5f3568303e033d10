/*
 * A startup module that hooks the user manager's login handling into the app lifecycle, and only
 * onCreate does any work. It checks the stored token and registers observers that live as long as
 * the app on EventBus channels for login background, token expiry, logout, sub-user info and
 * connection state. It then schedules a network check five seconds later on the main thread.
 */
package com.module.usermanager

import sellevia.EventBus
import android.app.Application
import android.content.res.Configuration
import app.config.ConfigStore
import app.connection.RsConnection
import applifecycle.AppLifecycleModule
import logging.LogConfig
import app.login2.DelayedNetworkCheck
import app.login2.LoginBackgroundRegistrar
import app.login2.LogoutRegistrar
import app.login2.NetworkStateRegistrar
import app.login2.TokenExpiredRegistrar
import app.login2.UserInfoRegistrar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.noop.TimerErrorLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.tencent.mars.xlog.Log
import java.util.concurrent.TimeUnit

class UserManagerInitHelper : AppLifecycleModule {
    companion object {
        private const val TAG = "UserManagerInitHelper"
    }
    override fun getPriority(): Int = 3

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onCreate(application: Application) {
        val logLevel = LogConfig.level
        Log.i(TAG, "Compose version: 1.0.5, BuildTime: 2024-07-31")
        val mmkv = ConfigStore.ConfigHolder.getAccountConfig()
        // With no saved token, an empty string is posted on LoginTokenChanged, so observers of
        // that channel receive an empty token at startup.
        if (mmkv.getToken().isNullOrEmpty()){
            EventBus.get("LoginEvents", "LoginTokenChanged", String::class.java).post("")
        }
        // The application context is handed to the network registrar and to the delayed check, so
        // neither holds an activity.
        val context = application.applicationContext

        Log.d("UM::LoginManager", "initObserve")
        // observeForever has no lifecycle owner, so these registrars stay subscribed until they
        // are removed explicitly, and nothing here removes them; a second onCreate call would
        // register each one again.
        EventBus.get("LoginEvents", "LoginBackgroundEvent", Boolean::class.java).observeForever(LoginBackgroundRegistrar)
        EventBus.get(String::class.java, "e_auth_token").observeForever(TokenExpiredRegistrar)
        EventBus.get("LoginEvents", "LogoutEvent", String::class.java).observeForever(LogoutRegistrar)
        EventBus.get(String::class.java, "/usr/sub_usr_info").observeForever(UserInfoRegistrar)
        EventBus.get(RsConnection.ConnectionState::class.java, "connection status").observeForever(NetworkStateRegistrar(context))
        // The timer fires once after five seconds, and the result is delivered on the main thread
        // to DelayedNetworkCheck, with errors going to TimerErrorLogger; the returned Disposable
        // is not kept, so the timer cannot be cancelled from here.
        Observable.timer(5L, TimeUnit.SECONDS).run {
            subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { DelayedNetworkCheck(context)(it) },
                { TimerErrorLogger(it) }
            )
        }

    }

    override fun onLowMemory() { }

    override fun onTrimMemory(level: Int) { }

    override fun onTerminate() { }
}
