/*
 * App lifecycle module that, when the application is created, keeps the Application for DbHelper
 * and subscribes for the life of the process to the init_db and close_db events on EventBus. Each
 * handler object only points its scope's onChanged at InitDbCallback or CloseDbCallback. Those
 * callbacks set the region and tear the database down.
 */
package com.module.dbroom

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import sellevia.EventBus
import applifecycle.AppLifecycleModule
import livedata.LiveDataScope

class DbInitHelper: AppLifecycleModule {

    companion object {
        private const val TAG = "DbInitHelper"

        /**
         * Read by DbHelper.getDatabase for its context; it stays null until onCreate runs.
         */
        @JvmStatic
        var sApplication: Application? = null
    }

    object InitDbHandler: (LiveDataScope<String>) -> Unit {
        override fun invoke(scope: LiveDataScope<String>) {
            scope.onChanged = InitDbCallback
        }
    }

    object CloseDbHandler: (LiveDataScope<Boolean>) -> Unit {
        override fun invoke(scope: LiveDataScope<Boolean>) {
            scope.onChanged = CloseDbCallback
        }
    }

    override fun getPriority(): Int = 1

    override fun onCreate(application: Application) {
        DbInitHelper.sApplication = application
        Log.i(TAG, "Compose version: 1.3.4, BuildTime: 2024-07-26")
        EventBus.get(String::class.java, "init_db").observeForever(InitDbHandler)
        EventBus.get(Boolean::class.java, "close_db").observeForever(CloseDbHandler)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTerminate() {}
    override fun onTrimMemory(level: Int) {}
}
