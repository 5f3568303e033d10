/*
 * Copies the launch intent's extras into an AddDeviceActivity's routed fields. Each field keeps
 * its current value when its extra is absent.
 */
package com.module.device.add

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AddDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as AddDeviceActivity
        // Only overwrite the id when the extras carry a value for it
        substitute.intent.extras?.getString("did")?.let { substitute.did = it }
        // getIntExtra falls back to the current value, so -1 survives a missing "channelNo".
        substitute.channelNo = substitute.intent.getIntExtra("channelNo", substitute.channelNo)
        // The elvis covers a null extras bundle, which the string default alone cannot.
        substitute.addDeviceFrom = substitute.intent.extras?.getString("add_device_from", substitute.addDeviceFrom)
            ?: substitute.addDeviceFrom
    }
}
