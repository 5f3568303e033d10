package com.module.fenvatec.init

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SetTimeZoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetTimeZoneActivity
        // Copies the "did" extra into the activity field under the same key as its @Autowired
        // name (only when the extras carry it: the lateinit field has no value to keep).
        substitute.intent.extras?.getString("did")?.let { substitute.did = it }
    }
}
