/*
 * Lifecycle observer that, while its owner is resumed, puts the device in communication mode and
 * routes call audio to a Bluetooth headset over SCO, to a wired headset, or to the speaker.
 * onResume registers a receiver for headset and Bluetooth broadcasts and applies routing at once.
 * Each broadcast passes through HeadsetPlugReceiver to AudioHeadsetListener, which calls back into
 * this class. onStop unregisters the receiver, stops SCO and puts back the mode and speaker state
 * captured by the first switchToCallAudio.
 */
package com.module.basicfunction.utils

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mars.xlog.Log

class AudioUtil(val context: Context) : DefaultLifecycleObserver {
    /**
     * Captured only on the first switchToCallAudio of this instance; modeSaved is never reset, so
     * later resumes keep restoring those first values.
     */
    private var savedMode: Int = AudioManager.MODE_NORMAL
    private var savedSpeakerphoneOn: Boolean = false
    private var modeSaved: Boolean = false

    /**
     * Stops onStop from unregistering a receiver that onResume did not register.
     */
    private var receiverRegistered: Boolean = false

    private val headsetListener: HeadsetPlugListener by lazy {
        AudioHeadsetListener(this)
    }

    /**
     * Lazy, so the same receiver instance is registered and later unregistered; unregisterReceiver
     * needs that instance.
     */
    private val headsetReceiver: HeadsetPlugReceiver by lazy {
        HeadsetPlugReceiver(headsetListener)
    }

    fun isWiredHeadsetConnected(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (audioManager.isWiredHeadsetOn) {
            Log.i("AudioUtil", "isWiredHeadsetOn true")

            return true
        }

        return false
    }

    object BluetoothConnectionChecker {
        fun isBluetoothHeadsetConnected(context: Context): Boolean {
            val btManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            // A device without a Bluetooth adapter reports no headset.
            val adapter = btManager.adapter ?: return false

            // 未開藍牙
            if (!adapter.isEnabled) {
                return false
            }

            // From Android 12, reading profile connection states needs BLUETOOTH_CONNECT, so
            // without it the check reports false instead of querying.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {

                Log.i("AudioUtil", "isConnectedBluetooth no permission: BLUETOOTH_CONNECT")

                return false
            }

            // Only a connected HEADSET profile counts as a Bluetooth headset, since an A2DP-only
            // device cannot carry SCO call audio.
            val a2dp =
                adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED
            val headset =
                adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED

            if (headset) {
                Log.i("AudioUtil", "bluetooth headset true, a2dp: $a2dp")

                return true
            }

            return false
        }
    }

    interface HeadsetPlugListener {
        /**
         * 耳機連接狀態變化（插入/拔出/藍牙耳機連接/斷開）。
         *
         * @param connected true 表示耳機已連接，false 表示耳機已斷開
         */
        fun onHeadsetPlugChanged(connected: Boolean)
    }

    class HeadsetPlugReceiver(private val listener: HeadsetPlugListener) :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == it.action ||
                    BluetoothAdapter.ACTION_STATE_CHANGED == it.action
                ) {
                    val bluetoothConnected =
                        BluetoothConnectionChecker.isBluetoothHeadsetConnected(context)

                    // Bluetooth broadcasts are re-checked instead of read from the intent, so any
                    // headset-profile or adapter change reports the current state.
                    if (bluetoothConnected) {
                        listener.onHeadsetPlugChanged(true)
                    } else {
                        listener.onHeadsetPlugChanged(false)
                    }

                } else if (Intent.ACTION_HEADSET_PLUG == it.action) {
                    // Without this guard, the default of 0 from getIntExtra would be taken as an
                    // unplug.
                    if (!it.hasExtra("state")) {
                        return
                    }

                    val state = it.getIntExtra("state", 0)

                    // Values other than 0 and 1 are ignored.
                    when (state) {
                        0 -> listener.onHeadsetPlugChanged(false)

                        1 -> listener.onHeadsetPlugChanged(true)
                    }
                }
            }
        }
    }

    fun switchToCallAudio() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (!modeSaved) {
            savedMode = audioManager.mode
            savedSpeakerphoneOn = audioManager.isSpeakerphoneOn
            modeSaved = true
        }

        // Set on every call, after the saved values are taken, so the first capture records the
        // mode from before this change.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

        val bluetoothConnected =
            BluetoothConnectionChecker.isBluetoothHeadsetConnected(context)

        // Bluetooth takes priority over a wired headset, so when both are present audio goes over
        // SCO.
        if (bluetoothConnected) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            audioManager.isSpeakerphoneOn = false

            audioManager.startBluetoothSco()
            audioManager.isBluetoothScoOn = true

        } else {
            // 沒有藍牙耳機：有有線耳機時喇叭關閉，否則開免提
            audioManager.isSpeakerphoneOn = !isWiredHeadsetConnected()
        }

        val msg =
            "audio current mode: ${audioManager.mode} " + " isSpeakerphoneOn: ${audioManager.isSpeakerphoneOn}" +
                    " last mode: $savedMode " + " last speaker on: $savedSpeakerphoneOn"

        Log.d("AudioUtil", msg)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        receiverRegistered = true

        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

        ContextCompat.registerReceiver(
            context,
            headsetReceiver,
            intentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )

        Log.d("AudioUtil", "onResume")

        // Routing is applied straight away instead of waiting for a broadcast.
        switchToCallAudio()
    }

    /**
     * Restoring in onStop rather than onPause keeps call routing in place while the owner is only
     * paused.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        if (receiverRegistered) {
            receiverRegistered = false
            context.unregisterReceiver(headsetReceiver)
        }

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // SCO is stopped only when it is on. The saved mode and speaker state are then restored in
        // every case, falling back to MODE_NORMAL and speaker off if nothing was saved.
        if (audioManager.isBluetoothScoOn) {
            audioManager.isBluetoothScoOn = false
            audioManager.stopBluetoothSco()
        }

        audioManager.mode = savedMode
        audioManager.isSpeakerphoneOn = savedSpeakerphoneOn

        val msg =
            "audio restore mode: ${audioManager.mode} " + " isSpeakerphoneOn: ${audioManager.isSpeakerphoneOn}"

        Log.d("AudioUtil", msg)
    }
}
