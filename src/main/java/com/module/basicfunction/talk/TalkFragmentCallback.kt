/*
 * Implements the half-duplex callback by driving the fragment's talk controller through the SDK
 * and then updating the fragment's HalfDuplexViewModel. onStart starts sending talk data for the
 * controller's handle and switches the button to its speaking look. onStop stops sending and calls
 * resetState. When the controller or its halfDuplexTalk is null, only the view-model update runs.
 */
package com.module.basicfunction.talk

import android.view.View
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager

/**
 * 回调设备模块
 */
class TalkFragmentCallback(private val fragment: TalkFragment) :
    HalfDuplexViewModel.HalfDuplexCallback {
    override fun onStart() {
        fragment.talkController?.halfDuplexTalk?.run {
            val dataStore = CoreManager.instance!!.dataStore
            val data = ""
            Log.i(dataStore.tag, "startSendTalkData: $data")
            SdkManager.sdk.startSendTalkData(talkHandle, data)
            start()
        }
        // LiveData.value must be set on the main thread. Both onTouch and the main-looper timeout
        // call from there.
        fragment.halfDuplexViewModel.run {
            visibility.value = View.VISIBLE
            textColor.value = R.color.colorTalkOn
            hintText.value = R.string.talk_speaking
            iconRes.value = R.drawable.ic_recording_on
            // In the speaking state, landscape uses the same drawable as portrait.
            landIconRes.value = R.drawable.ic_recording_on
            _speaking.value = true
        }

    }

    override fun onStop() {
        fragment.talkController?.halfDuplexTalk?.run {
            val dataStore = CoreManager.instance!!.dataStore
            Log.i(dataStore.tag, "stopSendTalkData")
            SdkManager.sdk.stopSendTalkData(talkHandle)
            stop()
        }
        fragment.halfDuplexViewModel.resetState()
    }
}
