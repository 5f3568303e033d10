/*
 * Lifecycle hook for the IPC module, registered with priority 3. On application creation it only
 * logs a fixed version and build-time line. The configuration, memory and termination callbacks do
 * nothing.
 */
package com.client.ipc

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import applifecycle.AppLifecycleModule

/**
 * IPC模块的初始化入口
 */
class IpcInitHelper: AppLifecycleModule {

    companion object {
        private const val TAG = "IpcInitHelper"
    }

    override fun getPriority() = 3

    override fun onCreate(application: Application) {
        Log.i(TAG, "Compose version: 1.3.25, BuildTime: 2024-08-15")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onTerminate() {
    }
}
