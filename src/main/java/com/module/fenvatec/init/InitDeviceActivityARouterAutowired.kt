/*
 * Fills InitDeviceActivity's three String fields from the intent extras under the same keys as
 * their @Autowired names. When the extras are absent or a key is missing, the field keeps the
 * value it already holds.
 */
package com.module.fenvatec.init

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `InitDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InitDeviceActivity
        // getString with a default returns the field's current value when the key is missing or
        // null, so a launch carrying only "did" leaves deviceType as "".
        substitute.deviceId = if (substitute.intent.extras == null) substitute.deviceId else substitute.intent.extras!!
            .getString("did", substitute.deviceId)
        substitute.deviceType = if (substitute.intent.extras == null) substitute.deviceType else substitute.intent.extras!!
            .getString("deviceType", substitute.deviceType)
        substitute.initDeviceFrom = if (substitute.intent.extras == null) substitute.initDeviceFrom else substitute.intent.extras!!
            .getString("init_device_from", substitute.initDeviceFrom)
    }
}
