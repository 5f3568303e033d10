package com.module.fenvatec.functionsettings.promptvolume

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/** The route extras into PromptVolumeActivity's @Autowired fields, as kapt's arouter-compiler writes it. */
class `PromptVolumeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val target = `object` as PromptVolumeActivity
        target.did = target.intent.extras?.getString("did", target.did) ?: target.did
        target.cloudId = target.intent.extras?.getString("cloudId", target.cloudId) ?: target.cloudId
    }
}
