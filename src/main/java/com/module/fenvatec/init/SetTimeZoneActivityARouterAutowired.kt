package com.module.fenvatec.init

import androidx.constraintlayout.core.a_2
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SetTimeZoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = a_2.b(SerializationService::class.java) as SerializationService?
        val substitute = target as SetTimeZoneActivity
        // Copies the "did" extra into the activity field under the same key as its @Autowired
        // name (only when the extras carry it: the lateinit field has no value to keep).
        substitute.intent.extras?.getString("did")?.let { substitute.did = it }
    }
}
