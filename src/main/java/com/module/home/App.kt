package com.module.home

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.utils.Consts
import app.common.AppUtils
import com.module.base.app.BaseApplication
import dalvik.system.BaseDexClassLoader
import java.io.File

/**
 * The application: BaseApplication starts everything; this gives it the app version and the
 * folder under which each user's pictures, videos and covers are kept.
 */
class App : BaseApplication() {
    override fun onInit() {
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        AppUtils.USER_HOME_PATH = filesDir.absolutePath + File.separator
        // ARouter finds its route tables by scanning the APK's dex files. Classes that do not come
        // from a dex (a JVM run) are not found, so the tables are registered here, before ARouter
        // starts, as the arouter-register plugin would.
        if (javaClass.classLoader !is BaseDexClassLoader) {
            val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
            register.isAccessible = true
            for (table in listOf("Root\$\$arouterapi", "Providers\$\$arouterapi", "Root\$\$app", "Providers\$\$app", "Interceptors\$\$base")) {
                register.invoke(null, "${Consts.ROUTE_ROOT_PAKCAGE}.ARouter\$\$$table")
            }
        }
    }
}
