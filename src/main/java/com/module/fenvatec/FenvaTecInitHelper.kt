/*
 * App lifecycle module whose only action is to log a fixed build banner when the application is
 * created. Every other lifecycle callback is an empty override, and getPriority reports 3 to the
 * lifecycle framework.
 */
package com.module.fenvatec

import android.app.Application
import android.content.res.Configuration
import applifecycle.AppLifecycleModule
import com.tencent.mars.xlog.Log

class FenvaTecInitHelper : AppLifecycleModule {
    override fun onCreate(application: Application) {
        Log.i("FenvaTecInitHelper", "Compose version: 1.3.30, BuildTime: 2024-08-16")

    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun getPriority() = 3
}
