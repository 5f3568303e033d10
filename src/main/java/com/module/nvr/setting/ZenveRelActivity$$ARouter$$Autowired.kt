package com.module.nvr.setting

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/** The route extras into ZenveRelActivity's @Autowired fields, as kapt's arouter-compiler writes it. */
class `ZenveRelActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val target = `object` as ZenveRelActivity
        // Only overwrite the lateinit fields when the extras carry a value
        target.intent.extras?.getString("did")?.let { target.nvrDid = it }
        target.intent.extras?.getString("cloudId")?.let { target.nvrCloudId = it }
        target.nvrKeyInfo = target.intent.extras?.getString("KI", target.nvrKeyInfo) ?: target.nvrKeyInfo
        target.channelID = target.intent.extras?.getString("channel", target.channelID) ?: target.channelID
    }
}
