/*
 * Fills a WifiSettingActivity's did and cloudId from its launch intent extras when asked to inject
 * that activity. Any other target makes the cast throw.
 */
package com.module.fenvatec.functionsettings.wifi

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `WifiSettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Looked up on every inject, but the two string fields below do not use it.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as com.module.fenvatec.functionsettings.wifi.WifiSettingActivity
        // Keeps the current value when the extra is missing or null
        target.intent.extras?.getString("did")?.let { target.did = it }
        target.intent.extras?.getString("cloudId")?.let { target.cloudId = it }
    }
}
