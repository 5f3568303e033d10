package com.module.fenvatec

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/** The route extras into FenvaTecActivity's @Autowired fields, as kapt's arouter-compiler writes it. */
class `FenvaTecActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val target = `object` as FenvaTecActivity
        // Only overwrite the lateinit fields when the extras carry a value
        target.intent.extras?.getString("did")?.let { target.mDid = it }
        target.intent.extras?.getString("cloudId")?.let { target.cloudId = it }
        target.keyIdentifier = target.intent.extras?.getString("KI", target.keyIdentifier) ?: target.keyIdentifier
        target.channel = target.intent.extras?.getString("channel", target.channel) ?: target.channel
    }
}
