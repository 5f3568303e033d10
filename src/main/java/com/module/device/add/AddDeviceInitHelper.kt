/*
 * Lifecycle module whose only action is a start-up log line in onCreate. Its other callbacks are
 * empty, and getPriority returns 3, matching DeviceManagerInitHelper.
 */
package com.module.device.add

import android.app.Application
import android.content.res.Configuration
import applifecycle.AppLifecycleModule
import com.tencent.mars.xlog.Log

class AddDeviceInitHelper : AppLifecycleModule {
    override fun onCreate(application: Application) {
        Log.i("AddDeviceInitHelper", "Compose version: 1.3.30, BuildTime: 2024-08-05")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {}

    override fun onTerminate() {}

    override fun getPriority(): Int {
        return 3
    }
}
