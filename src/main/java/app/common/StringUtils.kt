package app.common

import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import net.zalvadex.RegionConfig
import util.ConfigReader

object StringUtils {

    /**
     * The cloud region settings, each read from the manifest meta-data "rs_region_<name>"; the
     * port follows RegionConfig.RegionPortResolver.
     */
    @JvmField
    val regionConfig: RegionConfig = object : RegionConfig {
        override fun getName(): String = ConfigReader.getValue("rs_region_name")
        override fun getBaseUrl(): String = ConfigReader.getValue("rs_region_base_url")
        override fun getToken(): String = ConfigReader.getValue("rs_region_token")
        override fun isSecure(): Boolean = ConfigReader.getValue("rs_region_secure").toBoolean()
        override fun getPort(regionCode: String): Int = RegionConfig.RegionPortResolver.resolvePort(regionCode)
        override fun getPath(): String = ConfigReader.getValue("rs_region_path")
        override fun isEnabled(): Boolean = ConfigReader.getValue("rs_region_enabled").toBoolean()
        override fun getKey(): String = ConfigReader.getValue("rs_region_key")
        override fun getSecret(): String = ConfigReader.getValue("rs_region_secret")
        override fun getSignature(): String = ConfigReader.getValue("rs_region_signature")
        override fun getVersion(): String = ConfigReader.getValue("rs_region_version")
        override fun getScheme(): String = ConfigReader.getValue("rs_region_scheme")
    }

    /** A range's unit name as shown after a value; null shows nothing. */
    @JvmStatic
    fun formatUnit(unitName: String?): String = unitName?.replaceFirstChar { it.uppercase() } ?: ""

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    /** The "go to settings" buttons of the Wi-Fi pairing steps: opens the system Wi-Fi settings. */
    @JvmStatic
    fun handleClick() {
        ActivityUtils.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
