/*
 * Copies the "did", "cloudId" and "channel" string extras from a DeterrenceActivity's intent into
 * its matching fields; a missing bundle, key or null value leaves the field's current value in
 * place.
 */
package com.module.fenvatec.alarm.deterrence

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `DeterrenceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a DeterrenceActivity makes this cast throw
        // ClassCastException.
        val substitute = `object` as DeterrenceActivity
        substitute.deviceId = substitute.intent.extras?.getString(
            "did",
            substitute.deviceId
        ) ?: substitute.deviceId
        substitute.cloudIdentifier = substitute.intent.extras?.getString(
            "cloudId",
            substitute.cloudIdentifier
        ) ?: substitute.cloudIdentifier
        substitute.channel = substitute.intent.extras?.getString(
            "channel",
            substitute.channel
        ) ?: substitute.channel
    }
}
