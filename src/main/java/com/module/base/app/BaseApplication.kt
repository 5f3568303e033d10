/*
 * Serves as the process-wide Application base. onCreate reads the locale language, runs the onInit
 * hook, publishes the instance, installs the Rx error handler and sets up routing and utilities.
 * It then loads AppLifecycleModule implementations through ServiceLoader, sorts them, and forwards
 * onCreate and later the configuration, memory and terminate callbacks to them. xCrash is set up
 * after the modules, with one callback that logs parsed tombstones. A single activity counter held
 * in the companion turns the first start and the last stop into onForeground and onBackground
 * calls, which subclasses override along with onInit and logNetworkInfo.
 */
package com.module.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.multidex.MultiDex
import sellevia.EventBus
import app.config.ConfigStore
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import helper.HelperComparator
import kotlin.properties.Delegates
import com.blankj.utilcode.util.LanguageUtils
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import applifecycle.AppLifecycleModule
import prefs.PreferenceHelper
import xcrash.ICrashCallback
import xcrash.TombstoneParser
import xcrash.XCrash
import java.util.ServiceLoader

open class BaseApplication : Application() {

    /** The cloud id of each device (by did) that has a doorbell call waiting. */
    val cache = HashMap<String, String>()

    companion object {
        val TAG = "BaseApplication"

        // Delegates.notNull makes any read before onCreate assigns this throw
        // IllegalStateException, so instance and the lifecycle callbacks depend on onCreate having
        // run first.
        var sInstance: BaseApplication by Delegates.notNull()

        /** The same object as [sInstance]. */
        val instance: BaseApplication
            get() = sInstance

        // Lives in the companion and is registered from onCreate, so startedCount is one counter
        // for the whole process, not one per activity.
        private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            private var startedCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment compares the old value, so only the step from zero started
                // activities to one counts. For example, starting a second activity (1 to 2)
                // changes nothing.
                if (startedCount++ == 0) {
                    // App进入前台
                    app.util.AppUtils.isActive = false
                    Log.i(TAG, "is HotLaunch")
                    app.util.AppUtils.isEnabled = false
                    Log.i(TAG, "to foreground")
                    sInstance.onForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement fires only on the step from one to zero. Moving between activities
                // keeps the count above zero, because the next activity starts before the previous
                // one stops.
                if (--startedCount == 0) {
                    // App已经没有界面show到前台
                    app.util.AppUtils.isEnabled = true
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

    /**
     * Filled once in onCreate. Every later forwarded callback walks it in the order the comparator
     * gave.
     */
    val applicationHelpers = mutableListOf<AppLifecycleModule>()

    var appVersion = ""

    /**
     * Stays empty until the first network event. NetworkTypeListener treats empty as having no
     * earlier type to compare with.
     */
    var netType = ""

    /** Process launches counted in SPUtils; read once per process, so log file names differ between launches. */
    val launchCount: Int by lazy {
        // Defaults to 0 when nothing is stored and writes back the incremented value, so the first
        // process sees 1 and the next sees 2.
        val count = com.blankj.utilcode.util.SPUtils.getInstance().getInt("launch_count", 0) + 1
        com.blankj.utilcode.util.SPUtils.getInstance().put("launch_count", count)
        count
    }

    open fun onInit() {

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Must run here, before onCreate, so classes in secondary dex files can load on runtimes
        // without native multidex.
        MultiDex.install(this)
    }

    open fun onBackground() {
        Log.i(TAG, "onBackground")
    }

    open fun onForeground() {
        Log.i(TAG, "onForeground")
    }

    /**
     * SupervisorJob with no parent means a failing child coroutine cancels neither the scope nor
     * its siblings.
     */
    val scope = CoroutineScope(SupervisorJob(null))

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
        val sysLang = LanguageUtils.getSystemLanguage()
        val appLang = LanguageUtils.getAppliedLanguage()
        Log.e(TAG, "onConfigurationChanged, sysLang: $sysLang, appLang: $appLang")
        applicationHelpers.forEach { it.onConfigurationChanged(newConfig) }
    }

    override fun onCreate() {
        super.onCreate()

        val configuration = resources.configuration
        // API 24 and up expose a LocaleList, and its first entry is the preferred locale. Older
        // releases offer only the single locale field.
        language = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Log.e(TAG, "toLanguageTags: ${configuration.locales.toLanguageTags()}")
            configuration.locales.get(0).language
        } else {
            configuration.locale.language
        }

        // Runs before sInstance is assigned, so an override must not read sInstance or instance.
        // appVersion is logged just after this call, so a subclass can set it here.
        onInit()

        Log.i(TAG, "onCreate, logined: ${app.util.AppUtils.isLoading}, appVersion: $appVersion, language: $language")
        Log.i(TAG, "Compose version: 1.3.30, BuildTime: 2024-08-15")

        // Assigned before the lifecycle callbacks are registered, because those callbacks reach
        // onForeground and onBackground through it.
        sInstance = this
        RxJavaPlugins.setErrorHandler(RxErrorHandler)

        var debuggable = false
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

        // The flag defaults to true when absent. On the first launch after install, both
        // timestamps get the current time and the flag is cleared, so later launches skip the
        // block.
        val accountConfig = ConfigStore.ConfigHolder.getAccountConfig()
        if (PreferenceHelper.getValue(accountConfig.context, accountConfig.getTableName(), "first_install_flag", true) as Boolean) {
            PreferenceHelper.putValue(accountConfig.context, accountConfig.getTableName(), "app_install_time", System.currentTimeMillis())
            PreferenceHelper.putValue(accountConfig.context, accountConfig.getTableName(), "app_evaluation_start_time", System.currentTimeMillis())
            PreferenceHelper.putValue(accountConfig.context, accountConfig.getTableName(), "first_install_flag", false)
        }

        // The debug switches above are set before init so that they apply to it.
        ARouter.init(this)

        Utils.init(this)

        val beginTime = System.currentTimeMillis()
        // ServiceLoader instantiates each registered implementation lazily as the iterator
        // advances. An implementation that fails to load throws out of onCreate.
        val loader = ServiceLoader.load(AppLifecycleModule::class.java)
        val iterator = loader.iterator()
        val loaded = ArrayList<AppLifecycleModule>()
        while (iterator.hasNext()) {
            loaded.add(iterator.next() as AppLifecycleModule)
        }
        applicationHelpers.addAll(loaded)

        // With no modules found, startup still continues after an error log. Sorting is skipped
        // when there is exactly one module.
        if (applicationHelpers.isEmpty()) {
            Log.e(TAG, "mApplicationHelpers.isEmpty")
        } else if (applicationHelpers.count() > 1) {
            applicationHelpers.sortWith(HelperComparator())
        }
        // Modules start after ARouter and Utils are initialised, so they can use both. They run in
        // the order set by HelperComparator.
        applicationHelpers.forEach { it.onCreate(this) }

        Log.i(TAG, "initAllApplicationHelpers, halt time: ${System.currentTimeMillis() - beginTime} ms")

        Log.i(TAG, "initXCrash, appVersion: $appVersion, " +
            "Device Manufacturer: ${Build.MANUFACTURER}, Model: ${Build.MODEL}, Android VersionName: ${Build.VERSION.RELEASE}")
        // One callback is shared by the Java, native and ANR handlers. It logs the log path and
        // emergency text, then each key/value pair that TombstoneParser extracts.
        val logger = ICrashCallback { logPath, emergency ->
            Log.e(TAG, "ICrashCallback, logPath: $logPath, emergency: $emergency")
            TombstoneParser.parse(logPath, emergency).forEach { (key, value) -> Log.e("${TAG}_XCrash", "$key : $value") }
        }
        val params = XCrash.InitParameters()
        params.setAppVersion(appVersion)
        // Rethrow passes the crash on to any previously installed handler after xCrash has
        // recorded it.
        params.setJavaRethrow(true)
        params.setJavaLogcatMainLines(30)
        // These regexes pick which other threads get their stacks dumped alongside the crashing
        // one, up to the cap of 30 set next.
        params.setJavaDumpAllThreadsWhiteList(arrayOf(
            "^main$",
            "^Binder:.*",
            ".*Finalizer.*",
        ))
        params.setJavaDumpAllThreadsCountMax(30)
        params.setJavaCallback(logger)
        params.setNativeRethrow(true)
        params.setNativeLogcatMainLines(30)
        params.setNativeDumpAllThreadsWhiteList(arrayOf(
            "^xcrash\\.sample$",
            "^Signal Catcher$",
            "^Jit thread pool$",
            ".*(R|r)ender.*",
            ".*Chrome.*",
        ))
        params.setNativeDumpAllThreadsCountMax(30)
        params.setNativeCallback(logger)
        params.setAnrRethrow(true)
        params.setAnrLogcatMainLines(30)
        params.setAnrCallback(logger)
        // Reserves up to 3 placeholder files of 512 KB each for writing crash logs.
        params.setPlaceholderCountMax(3)
        params.setPlaceholderSizeKb(512)
        params.setLogFileMaintainDelayMs(1000)
        XCrash.init(this, params)

        // Set only after modules and the crash handler are ready.
        initialized = true

        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // Network type strings posted under this bus key are handled by a NetworkTypeListener
        // bound to this application, which updates netType.
        EventBus.get("NetworkTypeEvents", "NetworkType", String::class.java)
            .observeForever {
                onChanged = NetworkTypeListener(this@BaseApplication)
            }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        applicationHelpers.forEach {
            it.onLowMemory()
        }
    }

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
        // Passing true asks xlog for a synchronous flush, so buffered log lines reach disk while
        // memory is being trimmed.
        Log.appenderFlush(true)
    }
}
