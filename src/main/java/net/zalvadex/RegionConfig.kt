/*
 * Declares a region's connection-setting getters, with RegionPortResolver choosing a port per
 * region code.
 */
package net.zalvadex

import app.config.ConfigStore

interface RegionConfig {
    fun getName(): String
    fun getBaseUrl(): String
    fun getToken(): String
    fun isSecure(): Boolean
    fun getPort(regionCode: String): Int
    fun getPath(): String
    fun isEnabled(): Boolean
    fun getKey(): String
    fun getSecret(): String
    fun getSignature(): String
    fun getVersion(): String
    fun getScheme(): String

    object RegionPortResolver {
        /**
         * Exactly "cn" gives 43444, and any other non-empty code gives 443. An empty code uses the
         * account config's last region code, so "" after a "cn" session gives 43444.
         */
        fun resolvePort(regionCode: String): Int {
            return when {
                regionCode.isEmpty() -> {
                    if ("cn" == ConfigStore.ConfigHolder.getAccountConfig().getLastRegionCode()) 43444 else 443
                }

                "cn" == regionCode -> 43444
                else -> 443
            }
        }
    }
}
