/*
 * Copies route extras into an AboutDeviceActivity when ARouter injects it. String fields change
 * only when their extra exists, which leaves the lateinit fields unset otherwise. deviceUpgrade
 * keeps its current value as the fallback. The object passed in must be an AboutDeviceActivity, or
 * the cast throws.
 */
package com.module.fenvatec.general.aboutdevice

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AboutDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AboutDeviceActivity
        // Only overwrite the lateinit fields when the extras carry a value
        target.intent.extras?.getString("did")?.let { target.mDid = it }
        target.intent.extras?.getString("perview_from")?.let { target.previewFrom = it }
        target.deviceUpgrade = target.intent.getBooleanExtra("deviceUpgrade", target.deviceUpgrade)
    }


}
