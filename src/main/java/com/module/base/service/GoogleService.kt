/*
 * Declares a router-provided service that reports, through isAvailable, whether it can be used.
 */
package com.module.base.service

import com.alibaba.android.arouter.facade.template.IProvider

interface GoogleService : IProvider {
    fun isAvailable(): Boolean
}
