/*
 * Copies intent extras into NvrActivity's @Autowired fields when ARouter injects it, each field
 * under its route key, for example "did" into deviceId and "full_screen" into fullScreen. Every
 * read passes the field's current value as the default. String reads fall back to that value again
 * when the intent has no extras at all, so a missing key leaves the field's initializer in place.
 */
package com.module.nvr

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NvrActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NvrActivity?
        substitute!!.deviceId = substitute.intent.extras?.getString("did", substitute.deviceId)
            ?: substitute.deviceId

        substitute.cloudId =
            substitute.intent.extras?.getString("cloudId", substitute.cloudId)
                ?: substitute.cloudId

        // Int and boolean extras use the Intent getters with the field as the default, so a value
        // stored under the key as another type is not read and the field keeps its value.
        substitute.channelNo = substitute.intent.getIntExtra("channelNo", substitute.channelNo)

        substitute.playMode =
            substitute.intent.extras?.getString(
                "playMode",
                substitute.playMode
            ) ?: substitute.playMode

        substitute.playbackStartTime =
            substitute.intent.extras?.getString(
                "playbackStartTime",
                substitute.playbackStartTime
            ) ?: substitute.playbackStartTime

        substitute.fullScreen = substitute.intent.getBooleanExtra("full_screen", substitute.fullScreen)

        substitute.oneChannel = substitute.intent.getBooleanExtra("oneChannel", substitute.oneChannel)

        substitute.splitMode = substitute.intent.getIntExtra("splitMode", substitute.splitMode)

    }
}
