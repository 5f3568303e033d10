/*
 * Implements a LiveData observer over untyped values that hands each emitted value straight to a
 * callback supplied by the caller. The constructor fixes an index and the callback. onChanged
 * switches on the index, but every branch ends in the same single callback call, so what is
 * delivered never depends on the index. Callers register an instance with observe or
 * observeForever, and the callback then runs once for each delivered change.
 */
package app.doorbell.handlers

import androidx.lifecycle.Observer
import com.client.doorbell.DoorbellActivity
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.playback.DoorbellPlaybackFragment
import com.client.ipc.fragment.IpcCtrlFragment
import com.client.ipc.fragment.IpcPlaybackFragment
import com.client.ipc.fragment.IpcPreviewFragment
import com.client.message.ui.MessageManagerFragment
import com.client.message.ui.SysMessageFragment
import com.module.basicfunction.fragment.BaseLiveFragment
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.device.devicelist.FullScreenLiveActivity
import com.module.device.shared.ui.ShareManagementFragment
import com.module.nvr.NvrActivity
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.usermanager.register.ui.AuthenticationFragment

// Shared observer: every branch forwards the value to the callback; the index only selects the owning screen.
class SecondaryTagObserver(
    val index: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value. The value may be null because the
     * observed type is Any?.
     */
    override fun onChanged(value: Any?) {
        // Indices 0 through 26 each have their own branch, and any other index, including a
        // negative one, falls to else. Every path calls callback exactly once with the same value.
        when (index) {
            0 -> {
                // The value is passed on untouched, with no cast or null check, so the callback
                // must accept null and any runtime type.
                callback(value)
            }
            1 -> {
                callback(value)
            }
            2 -> {
                callback(value)
            }
            3 -> {
                callback(value)
            }
            4 -> {
                callback(value)
            }
            5 -> {
                callback(value)
            }
            6 -> {
                callback(value)
            }
            7 -> {
                callback(value)
            }
            8 -> {
                callback(value)
            }
            9 -> {
                callback(value)
            }
            10 -> {
                callback(value)
            }
            11 -> {
                callback(value)
            }
            12 -> {
                callback(value)
            }
            13 -> {
                val z = com.module.device.shared.ui.ShareManagementFragment.defaultTabIndex
                callback(value)
            }
            14 -> {
                callback(value)
            }
            15 -> {
                callback(value)
            }
            16 -> {
                callback(value)
            }
            17 -> {
                callback(value)
            }
            18 -> {
                callback(value)
            }
            19 -> {
                callback(value)
            }
            20 -> {
                callback(value)
            }
            21 -> {
                callback(value)
            }
            22 -> {
                callback(value)
            }
            23 -> {
                callback(value)
            }
            24 -> {
                callback(value)
            }
            25 -> {
                callback(value)
            }
            26 -> {
                callback(value)
            }
            else -> {
                val z = AuthenticationFragment.initialCode
                // Indices outside 0..26, for example 27 or -1, land here and still deliver the
                // value just as the numbered branches do.
                callback(value)
            }
        }
    }
}
