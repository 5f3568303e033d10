/*
 * Gives callers one fixed RegionConfig object while the implementation behind it can be swapped at
 * run time. getPort, like the rest, answers from the current delegate and not from
 * RegionPortResolver.
 */
package net.zalvadex

import app.common.StringUtils

/**
 * 将所有调用转发给可替换的 [delegate]。
 */
object RegionPortDelegate : RegionConfig {
    /**
     * Starts as StringUtils.regionConfig, read when the object is first initialized; an assignment
     * takes effect for all calls made after it.
     */
    var delegate: RegionConfig = StringUtils.regionConfig

    override fun getPort(regionCode: String): Int {
        return delegate.getPort(regionCode)
    }

    override fun getName(): String {
        return delegate.getName()
    }

    override fun getBaseUrl(): String {
        return delegate.getBaseUrl()
    }

    override fun getToken(): String {
        return delegate.getToken()
    }

    override fun isSecure(): Boolean {
        return delegate.isSecure()
    }

    override fun getPath(): String {
        return delegate.getPath()
    }

    override fun isEnabled(): Boolean {
        return delegate.isEnabled()
    }

    override fun getKey(): String {
        return delegate.getKey()
    }

    override fun getSecret(): String {
        return delegate.getSecret()
    }

    override fun getSignature(): String {
        return delegate.getSignature()
    }

    override fun getVersion(): String {
        return delegate.getVersion()
    }

    override fun getScheme(): String {
        return delegate.getScheme()
    }

}
