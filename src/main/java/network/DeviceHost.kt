package network

import android.net.Uri
import app.config.ConfigStore

/**
 * Where a device being added answers HTTP on its own Wi-Fi hotspot: the account setting
 * [AP_URL_KEY] (for example "http://<hotspot address>"). Nothing is built in: with the setting
 * unset the base is [UNSET_URL], a name under the reserved ".invalid" domain that never resolves,
 * so the hotspot calls fail and the screens show their failed state.
 */
object DeviceHost {
    const val AP_URL_KEY = "device_ap_url"

    const val UNSET_URL = "http://device.invalid/"

    fun apBaseUrl(): String = ConfigStore.getAccountConfig().getString(AP_URL_KEY).ifEmpty { UNSET_URL }

    /** The port a wired device's API answers on when its address names none: the account setting [LAN_PORT_KEY], else 80. */
    const val LAN_PORT_KEY = "device_lan_port"

    /** The API base of a wired device at [address] (ip, or ip:port as the LAN search reports it). */
    fun lanUrl(address: String): String {
        val port = ConfigStore.getAccountConfig().getString(LAN_PORT_KEY)
        return "http://$address" + if (address.contains(':') || port.isEmpty()) "" else ":$port"
    }

    /** The host part of [apBaseUrl]. */
    fun apHost(): String = Uri.parse(apBaseUrl()).host ?: ""
}
