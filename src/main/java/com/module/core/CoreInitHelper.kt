/*
 * Creates the shared CoreManager once when the application starts, acting as an app lifecycle
 * module whose other lifecycle callbacks do nothing.
 */
package com.module.core

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import applifecycle.AppLifecycleModule

class CoreInitHelper : AppLifecycleModule {
    companion object {
        private const val TAG = "CoreInitHelper"
    }

    override fun onCreate(application: Application) {
        Log.i(TAG, "Compose version: 1.0.18, BuildTime: 2024-07-26")
        val context = application.applicationContext
        Log.i("CoreManager", "call init")
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer one from each creating an
        // instance.
        if (CoreManager.instance == null) {
            synchronized(CoreManager::class) {
                if (CoreManager.instance == null) {
                    CoreManager.instance = CoreManager(context.applicationContext)
                }
            }
        }
    }

    override fun onTerminate() {
        return
    }

    override fun onLowMemory() {
        return
    }

    override fun onTrimMemory(level: Int) {
        return
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        return
    }

    override fun getPriority(): Int = 1
}
