/*
 * Turns headset connect and disconnect events into audio routing. On connect, a Bluetooth headset
 * wins: the speaker is turned off and SCO is started. Otherwise a wired headset only turns the
 * speaker off. On disconnect, AudioUtil.switchToCallAudio re-checks and reapplies the routing. A
 * connect with neither headset detected changes nothing.
 */
package com.module.basicfunction.utils

import android.content.Context
import android.media.AudioManager
import com.tencent.mars.xlog.Log

class AudioHeadsetListener(private val audioUtil: AudioUtil): AudioUtil.HeadsetPlugListener {
    override fun onHeadsetPlugChanged(connected: Boolean) {
        Log.d("AudioUtil", "onHeadsetPlug: $connected")

        if (connected) {
            if (AudioUtil.BluetoothConnectionChecker.isBluetoothHeadsetConnected(audioUtil.context)) {
                val audioManager =
                    audioUtil.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                audioManager.isSpeakerphoneOn = false

                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true

            } else if (audioUtil.isWiredHeadsetConnected()) {
                val audioManager =
                    audioUtil.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                audioManager.isSpeakerphoneOn = false
            }

        } else {
            audioUtil.switchToCallAudio()
        }
    }
}
