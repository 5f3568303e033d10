package util

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/**
 * Values the app is configured with in its manifest meta-data.
 */
object ConfigReader {

    /** The meta-data value for [key] as text, or "" when the manifest has none. */
    @JvmStatic
    fun getValue(key: String): String {
        val app = Utils.getApp()
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        return metaData?.get(key)?.toString() ?: ""
    }
}
