package com.module.fenvatec.functionsettings.audiosettings

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/** The route extras into AudioSettingsActivity's @Autowired fields, as kapt's arouter-compiler writes it. */
class `AudioSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val target = `object` as AudioSettingsActivity
        target.deviceId = target.intent.extras?.getString("did", target.deviceId) ?: target.deviceId
        target.cloudId = target.intent.extras?.getString("cloudId", target.cloudId) ?: target.cloudId
        target.isNvrChannel = target.intent.getBooleanExtra("is_nvr_channel", target.isNvrChannel)
        target.channel = target.intent.extras?.getString("channel", target.channel) ?: target.channel
    }
}
