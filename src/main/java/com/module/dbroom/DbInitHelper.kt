package com.module.dbroom

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import sellevia.EventBus
import lifecycle.AppLifecycleModule
import observer.LiveDataScope

/**
 * Lifecycle module that wires the "init_db" and "close_db" events to the database callbacks and
 * keeps the Application for DbHelper.
 */
class DbInitHelper: AppLifecycleModule {

    companion object {
        private const val TAG = "DbInitHelper"

        @JvmStatic
        var sApplication: Application? = null
    }

    object InitDbHandler: (LiveDataScope) -> Unit {
        override fun invoke(scope: LiveDataScope) {
            scope.observe(InitDbCallback)
        }
    }

    object CloseDbHandler: (LiveDataScope) -> Unit {
        override fun invoke(scope: LiveDataScope) {
            scope.observe(CloseDbCallback)
        }
    }

    override val priority: Int
        get() = 1

    override fun onCreate(application: Application) {
        // This must be set before getDatabase runs. Without it DbHelper has no context and builds
        // nothing.
        DbInitHelper.sApplication = application
        Log.i(TAG, "Compose version: 1.3.4, BuildTime: 2024-07-26")
        // Both observers are registered once here and are never removed by this class.
        EventBus.observe(String::class.java, "init_db").observeForever(InitDbHandler)
        EventBus.observe(Boolean::class.java, "close_db").observeForever(CloseDbHandler)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTerminate() {}
    override fun onTrimMemory(level: Int) {}
}
