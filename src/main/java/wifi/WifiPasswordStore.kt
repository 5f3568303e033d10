package wifi

import app.config.ConfigStore

/**
 * The Wi-Fi passwords the add-device flow saved, encrypted in the account settings under the
 * URL-safe Base64 of their SSID (WifiConfigurationSetupFragment writes them).
 */
class WifiPasswordStore private constructor() {

    /** The saved password for the encoded SSID, or "" when none is saved. */
    fun getPassword(encodedSsid: String): String =
        ConfigStore.ConfigHolder.getAccountConfig().getDecryptedValue(encodedSsid)

    companion object {
        private val instance = WifiPasswordStore()

        @JvmStatic
        fun getInstance(): WifiPasswordStore = instance
    }
}
