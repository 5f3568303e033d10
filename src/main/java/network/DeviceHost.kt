package network

import android.net.Uri
import app.config.ConfigStore

/**
 * Where a device being added answers HTTP on its own Wi-Fi hotspot: the account setting
 * [AP_URL_KEY] (for example "http://<hotspot address>"). Nothing is built in, so with the setting
 * unset the hotspot calls fail and the screens show their failed state.
 */
object DeviceHost {
    const val AP_URL_KEY = "device_ap_url"

    fun apBaseUrl(): String = ConfigStore.getAccountConfig().getString(AP_URL_KEY)

    /** The host part of [apBaseUrl], or "" when the setting is unset. */
    fun apHost(): String = Uri.parse(apBaseUrl()).host ?: ""
}
