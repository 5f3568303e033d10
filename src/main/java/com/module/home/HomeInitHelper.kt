package com.module.home

import android.app.Application
import android.content.res.Configuration
import applifecycle.AppLifecycleModule
import com.tencent.mars.xlog.Log

internal class HomeInitHelper : AppLifecycleModule {
    override fun onCreate(application: Application) {
        Log.i("HomeInitHelper", "Compose version: 1.3.17, BuildTime: 2024-07-26")
    }

    override fun onTerminate() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun getPriority(): Int {
        return 3
    }
}
