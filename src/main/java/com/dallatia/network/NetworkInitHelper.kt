/*
 * Hooks into the app lifecycle module interface only to write one info log line at creation, built
 * from fixed version and build-time labels; every other callback is empty.
 */
package com.dallatia.network

import android.app.Application
import android.content.res.Configuration
import com.tencent.mars.xlog.Log
import applifecycle.AppLifecycleModule

class NetworkInitHelper : AppLifecycleModule {

    override fun onCreate(application: Application) {
        // Pieces are appended in order, giving one line of label, value, comma, label, value.
        val logBuilder = StringBuilder()
        logBuilder.append("Compose version: ")
        logBuilder.append("1.3.7")
        logBuilder.append(", ")

        logBuilder.append("BuildTime: ")
        logBuilder.append("2024-04-24")

        Log.i("NetworkInitHelper", logBuilder.toString())
    }

    override fun onTerminate() {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun getPriority(): Int = 3
}
