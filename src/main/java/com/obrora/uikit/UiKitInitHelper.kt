/*
 * Lifecycle module whose creation step only loads the logging configuration and writes one info
 * line to the log; the other four callbacks do nothing.
 */
package com.obrora.uikit

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import applifecycle.AppLifecycleModule
import logging.LogConfig

class UiKitInitHelper : AppLifecycleModule {

    /**
     * Constant priority handed to whatever runs the lifecycle modules.
     */
    override fun getPriority(): Int = 2

    override fun onCreate(application: Application) {
        // Reading the field initializes LogConfig
        LogConfig.STORAGE_TAG
        Log.i("UiKitInitHelper", "Compose version: 1.3.58, BuildTime: 2024-08-01")
    }

    override fun onTerminate() = Unit

    override fun onLowMemory() = Unit

    override fun onTrimMemory(level: Int) = Unit

    override fun onConfigurationChanged(newConfig: Configuration) = Unit
}
