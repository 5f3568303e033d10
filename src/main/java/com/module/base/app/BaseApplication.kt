package com.module.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.support.v4.media.h_2
import androidx.multidex.MultiDex
import sellevia.EventBus
import app.config.ConfigStore
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.internal.measurement.u4_2
import com.tencent.mars.xlog.Log
import coroutine.ScopeFactory
import helper.HelperComparator
import jobs.RootJob
import locale.LocaleHelper
import com.alibaba.android.arouter.launcher.ARouter
import rx.RxPlugins
import applifecycle.AppLifecycleModule
import storage.PrefsHelper
import xcrash.XCrash
import java.util.ServiceLoader

/**
 * Application base class that loads AppLifecycleModule implementations through ServiceLoader,
 * forwards lifecycle events to them, and tracks when the app moves between foreground and
 * background.
 */
open class BaseApplication : Application() {

    companion object {
        val TAG = "BaseApplication"

        private val instanceDelegate = u4_2()

        /**
         * Assigned in onCreate after onInit has run. The foreground and background callbacks below
         * read it.
         */
        var sInstance: BaseApplication
            get() = instanceDelegate.a(::sInstance) as BaseApplication
            set(value) {
                instanceDelegate.a = value
            }

        private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            // This counts started activities rather than holding a flag. When one activity
            // replaces another, the new one starts before the old one stops, so the count never
            // touches 0 and no false background event fires.
            private var startedCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old value, so this branch runs only on the 0 to 1
                // transition.
                if (startedCount++ == 0) {
                    // App进入前台
                    app.util.AppUtils.isActive = false
                    Log.i(TAG, "is HotLaunch")
                    app.util.AppUtils.checkEnv = false
                    Log.i(TAG, "to foreground")
                    sInstance.onForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement compares the new value, so this branch runs only on the 1 to 0
                // transition.
                if (--startedCount == 0) {
                    // App已经没有界面show到前台
                    app.util.AppUtils.checkEnv = true
                    Log.i(TAG, "from foreground to background")
                    sInstance.onBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
    }

    lateinit var language: String

    var initialized = false

    val applicationHelpers = mutableListOf<AppLifecycleModule>()

    var appVersion = ""

    var netType = ""

    open fun onInit() {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Secondary dex files must be installed here, before onCreate loads any class that lives
        // in them.
        MultiDex.install(this)
    }

    open fun onBackground() {
        Log.i(TAG, "onBackground")
    }

    open fun onForeground() {
        Log.i(TAG, "onForeground")
    }

    val scope = ScopeFactory.create(RootJob(null))

    val extras = HashMap<String, String>()

    open fun logNetworkInfo() {
        Log.i(
            TAG,
            "onNetworkChanged: Phone IP:${NetworkUtils.getIPAddress(true)} Wifi IP:${NetworkUtils.getIpAddressByWifi()} " +
                "NetworkType:${NetworkUtils.getNetworkType()} SSID:${NetworkUtils.getSSID()}"
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val sysLang = LocaleHelper.getSystemLocale(Resources.getSystem().configuration)
        val appLang = LocaleHelper.appLocale
        Log.e(TAG, "onConfigurationChanged, sysLang: $sysLang, appLang: $appLang")
        // Before onCreate has loaded the modules, the list is empty and nothing is forwarded.
        applicationHelpers.forEach { it.onConfigurationChanged(newConfig) }
    }

    override fun onCreate() {
        super.onCreate()

        val configuration = resources.configuration
        // LocaleList exists only from API 24 (N). Older versions fall back to the single
        // deprecated locale. Both paths keep only the language of the primary locale.
        language = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Log.e(TAG, "toLanguageTags: ${configuration.locales.toLanguageTags()}")
            configuration.locales.get(0).language
        } else {
            configuration.locale.language
        }

        // This subclass hook runs before the log line and the XCrash setup that read appVersion,
        // so a subclass can set appVersion here. sInstance is not assigned yet at this point.
        onInit()

        Log.i(TAG, "onCreate, logined: ${app.util.AppUtils.isLoading}, appVersion: $appVersion, language: $language")
        Log.i(TAG, "Compose version: 1.3.30, BuildTime: 2024-08-15")

        sInstance = this
        RxPlugins.setErrorHandler(RxErrorHandler)

        var debuggable = false
        // If the flags cannot be read, the app is treated as not debuggable.
        try {
            if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                debuggable = true
            }
        } catch (e: Exception) {
            // treated as not debuggable
        }
        if (debuggable) {
            // Only in debuggable builds ARouter logs and runs in debug mode.
            ARouter.openLog()
            ARouter.openDebug()
        }

        val accountConfig = ConfigStore.ConfigHolder.getAccountConfig()
        // The key defaults to true, so a missing key counts as a first install. Both timestamps
        // are written before the flag is cleared, so this block runs once per stored account
        // config.
        if (PrefsHelper.getValue(accountConfig.storage, accountConfig.storageName, "first_install_flag", true) as Boolean) {
            PrefsHelper.putValue(accountConfig.storage, accountConfig.storageName, "app_install_time", System.currentTimeMillis())
            PrefsHelper.putValue(accountConfig.storage, accountConfig.storageName, "app_evaluation_start_time", System.currentTimeMillis())
            PrefsHelper.putValue(accountConfig.storage, accountConfig.storageName, "first_install_flag", false)
        }

        ARouter.init(this)

        Utils.init(this)

        // The measured time covers both discovering the modules and running their onCreate.
        val beginTime = System.currentTimeMillis()
        val loader = ServiceLoader.load(AppLifecycleModule::class.java)
        val iterator = loader.iterator()
        val loaded = ArrayList<AppLifecycleModule>()
        while (iterator.hasNext()) {
            loaded.add(iterator.next() as AppLifecycleModule)
        }
        applicationHelpers.addAll(loaded)

        // An empty module list is only logged, not treated as fatal. With more than one module,
        // HelperComparator fixes the order in which onCreate runs.
        if (applicationHelpers.isEmpty()) {
            Log.e(TAG, "mApplicationHelpers.isEmpty")
        } else if (applicationHelpers.count() > 1) {
            applicationHelpers.sortWith(HelperComparator())
        }
        applicationHelpers.forEach { it.onCreate(this) }

        Log.i(TAG, "initAllApplicationHelpers, halt time: ${System.currentTimeMillis() - beginTime} ms")

        Log.i(TAG, "initXCrash, appVersion: $appVersion, " +
            "Device Manufacturer: ${Build.MANUFACTURER}, Model: ${Build.MODEL}, Android VersionName: ${Build.VERSION.RELEASE}")
        // Crash capture starts only after every module's onCreate, and one logger instance is
        // shared by all three handlers.
        val logger = h_2()
        val params = XCrash.InitParameters()
        params.a = appVersion
        params.f = true
        params.g = 30
        params.i = arrayOf(
            "^main$",
            "^Binder:.*",
            ".*Finalizer.*",
        )
        params.h = 30
        params.j = logger
        params.k = true
        params.l = 30
        params.n = arrayOf(
            "^xcrash\\.sample$",
            "^Signal Catcher$",
            "^Jit thread pool$",
            ".*(R|r)ender.*",
            ".*Chrome.*",
        )
        params.m = 30
        params.o = logger
        params.q = true
        params.r = 30
        params.s = logger
        params.d = 3
        params.e = 512
        params.c = 1000
        XCrash.init(this, params)

        // Set only after the modules and crash capture are fully set up.
        initialized = true

        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        EventBus.get("NetworkTypeEvents", "NetworkType", String::class.java)
            .observeForever {
                listener = NetworkTypeListener(this@BaseApplication)
            }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        applicationHelpers.forEach {
            it.onLowMemory()
        }
    }

    /**
     * Android calls onTerminate only in emulated environments, so modules cannot rely on this
     * callback on real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        applicationHelpers.forEach {
            it.onTerminate()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        applicationHelpers.forEach {
            it.onTrimMemory(level)
        }
        // Buffered log output is flushed here, because the process may be killed soon after a
        // memory trim.
        Log.appenderFlush(true)
    }
}
