package com.module.fenvatec.functionsettings.doorbellaudiosettings

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/** The route extras into LanlaNexSettingsActivity's @Autowired fields, as kapt's arouter-compiler writes it. */
class `LanlaNexSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val target = `object` as LanlaNexSettingsActivity
        target.deviceId = target.intent.extras?.getString("did", target.deviceId) ?: target.deviceId
    }
}
