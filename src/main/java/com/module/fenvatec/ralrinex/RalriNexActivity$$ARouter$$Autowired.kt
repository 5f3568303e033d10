/*
 * Fills RalriNexActivity's deviceId from the launching intent's "did" extra when ARouter injection
 * runs on that activity. If the intent has no extras, or the extras lack "did", getString's
 * default keeps deviceId at its current value.
 */
package com.module.fenvatec.ralrinex

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `RalriNexActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = `object` as RalriNexActivity

        substitute.deviceId = (if (substitute.intent.extras == null) substitute.deviceId else substitute.intent.extras!!.getString(
            "did",
            substitute.deviceId
        ))
    }
}
