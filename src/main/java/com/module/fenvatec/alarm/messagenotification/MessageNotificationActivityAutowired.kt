/*
 * Copies the did, cloudId and channel string extras from the activity's intent into its matching
 * fields when ARouter injects it.
 */
package com.module.fenvatec.alarm.messagenotification

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.template.ISyringe

@Suppress("all")
class `MessageNotificationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            com.alibaba.android.arouter.facade.service.SerializationService::class.java
        )
        // The cast throws ClassCastException if any other object is passed.
        val substitute = `object` as com.module.fenvatec.alarm.messagenotification.MessageNotificationActivity
        // If the intent has no extras or lacks a key, the field keeps its current value. For
        // example, a missing channel stays an empty string.
        substitute.deviceId = if (null == substitute.intent.extras) substitute.deviceId else substitute.intent.extras!!.getString("did", substitute.deviceId)
        substitute.cloudId = if (null == substitute.intent.extras) substitute.cloudId else substitute.intent.extras!!.getString("cloudId", substitute.cloudId)
        substitute.channel = if (null == substitute.intent.extras) substitute.channel else substitute.intent.extras!!.getString("channel", substitute.channel)
    }
}
