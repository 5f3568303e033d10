/*
 * Copies IpcActivity's route arguments from its launch intent into the matching fields when
 * ARouter.getInstance().inject runs on it.
 */
package com.client.ipc

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IpcActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than an IpcActivity throws ClassCastException.
        val substitute = target as IpcActivity
        // Each string field is read only when the extras bundle exists. The current value serves
        // as the getString default, so a missing key leaves the field unchanged.
        substitute.deviceId = if (null == substitute.getIntent()
                .extras
        ) substitute.deviceId else substitute.getIntent().getExtras()!!.getString("did", substitute.deviceId)
        substitute.keyInfo = if (null == substitute.getIntent()
                .extras
        ) substitute.keyInfo else substitute.getIntent().getExtras()!!.getString("KI", substitute.keyInfo)
        substitute.cloudId = if (null == substitute.getIntent()
                .extras
        ) substitute.cloudId else substitute.getIntent().getExtras()!!.getString("cloudId", substitute.cloudId)
        substitute.deviceName = if (null == substitute.getIntent()
                .extras
        ) substitute.deviceName else substitute.getIntent().getExtras()!!.getString("devName", substitute.deviceName)
        substitute.playMode = if (null == substitute.getIntent()
                .extras
        ) substitute.playMode else substitute.getIntent().getExtras()!!.getString("playMode", substitute.playMode)
        substitute.playbackStartTime = if (null == substitute.getIntent()
                .extras
        ) substitute.playbackStartTime else substitute.getIntent().getExtras()!!.getString("playbackStartTime", substitute.playbackStartTime)
        // getBooleanExtra copes with a missing bundle itself, so this field needs no null check.
        substitute.fullScreen = substitute.getIntent().getBooleanExtra("full_screen", substitute.fullScreen)
    }
}
