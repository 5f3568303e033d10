/*
 * Registers two app-wide observers at start-up. In onCreate, UserInfoObserver is attached to the
 * String EventBus channel "/usr/sub_usr_info" and DeviceStatusObserver to "/usr/sub_dev_state",
 * both through observeForever. The other lifecycle callbacks are empty.
 */
package com.module.device

import sellevia.EventBus
import android.app.Application
import android.content.res.Configuration
import app.device.state.DeviceStatusObserver
import app.device.state.UserInfoObserver
import applifecycle.AppLifecycleModule
import com.tencent.mars.xlog.Log

class DeviceManagerInitHelper : AppLifecycleModule {
    /**
     * 初始化 信息
     */
    override fun onCreate(application: Application) {
        EventBus.get(String::class.java, "/usr/sub_usr_info").observeForever(UserInfoObserver)
        // Nothing in this class removes either observer once it is attached.
        EventBus.get(String::class.java, "/usr/sub_dev_state")
            .observeForever(DeviceStatusObserver)
        Log.i(TAG, "Compose version: 1.3.30, BuildTime: 2024-08-05")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
    }

    override fun onTerminate() {
    }

    /**
     * Fixed priority of 3, the same value AddDeviceInitHelper returns.
     */
    override fun getPriority(): Int {
        return 3
    }

    companion object {
        private const val TAG = "DeviceManagerInitHelper"
    }
}
