/*
 * Copies the did, perview_from and deviceUpgrade extras of an AboutChannelActivity's intent into
 * its fields. Absent extras leave previewFrom and deviceUpgrade at their current values.
 */
package com.module.fenvatec.general.aboutchannel

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `AboutChannelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        target as com.module.fenvatec.general.aboutchannel.AboutChannelActivity
        // Keeps the current value when the extra is missing or null
        target.intent.extras?.getString("did")?.let { target.mDid = it }
        target.previewFrom = (target.intent.extras?.getString("perview_from", target.previewFrom) ?: target.previewFrom)
        // A missing extra keeps the field's own value, true by default, so upgrade stays allowed
        // unless the caller passes false.
        target.deviceUpgrade = target.intent.getBooleanExtra("deviceUpgrade", target.deviceUpgrade)
    }
}
