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
import com.module.fenvatec.ralrinex.RalriNexFragment
import com.module.fenvatec.functionsettings.promptvolume.PromptVolumeFragment
import com.module.usermanager.register.ui.AuthenticationFragment

// Shared observer: every branch forwards the value to the callback; the index only selects the owning screen.
class SecondaryTagObserver(
    val index: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value. Null is forwarded as is, so the
     * callback must handle it.
     */
    override fun onChanged(value: Any?) {
        // Indices outside 0..26, negatives included, take the else branch rather than failing.
        when (index) {
            0 -> {
                val i = DoorbellActivity.DEFAULT_FLAG
                callback(value)
            }
            // Indices 1 and 2 both read the live fragment's tab constant; their behaviour is
            // identical.
            1 -> {
                val i = DoorbellLiveFragment.DEFAULT_TAB_INDEX
                callback(value)
            }
            2 -> {
                val i = DoorbellLiveFragment.DEFAULT_TAB_INDEX
                callback(value)
            }
            3 -> {
                val i = DoorbellPlaybackFragment.DEFAULT_VALUE
                callback(value)
            }
            4 -> {
                val i = IpcCtrlFragment.DEFAULT_VALUE
                callback(value)
            }
            5 -> {
                val i = IpcPlaybackFragment.DEFAULT_VALUE
                callback(value)
            }
            // Indices 6 and 7 both map to the preview fragment. Likewise 15 and 16 map to the NVR
            // live fragment, and 17 and 18 to NVR playback.
            6 -> {
                val i = IpcPreviewFragment.DEFAULT_FLAG
                callback(value)
            }
            7 -> {
                val i = IpcPreviewFragment.DEFAULT_FLAG
                callback(value)
            }
            8 -> {
                val i = MessageManagerFragment.DEFAULT_LOG_FLAG
                callback(value)
            }
            9 -> {
                val i = SysMessageFragment.DEFAULT_INDEX
                callback(value)
            }
            10 -> {
                val i = BaseLiveFragment.DEFAULT_VALUE
                callback(value)
            }
            11 -> {
                val i = BaseVideoLineFragment.INITIAL_INDEX
                callback(value)
            }
            12 -> {
                val i = FullScreenLiveActivity.DEFAULT_POSITION
                callback(value)
            }
            // The fully qualified name resolves to the same class as the import.
            13 -> {
                val z = com.module.device.shared.ui.ShareManagementFragment.defaultTabIndex
                callback(value)
            }
            14 -> {
                val i = NvrActivity.DEFAULT_VALUE
                callback(value)
            }
            15 -> {
                val i = NvrLiveFragment.DEFAULT_INDEX
                callback(value)
            }
            16 -> {
                val i = NvrLiveFragment.DEFAULT_INDEX
                callback(value)
            }
            17 -> {
                val i = NvrPlaybackFragment.DEFAULT_VALUE
                callback(value)
            }
            18 -> {
                val i = NvrPlaybackFragment.DEFAULT_VALUE
                callback(value)
            }
            19 -> {
                val i = NvrVideoLineFragment.INITIAL_VALUE
                callback(value)
            }
            20 -> {
                val i = NvrMulPlaybackFragment.MODE_NONE
                callback(value)
            }
            21 -> {
                val i = DoorbellZoneFragment.DEFAULT_INDEX
                callback(value)
            }
            // Indices 22, 24 and 26 read no screen constant and only forward the value.
            22 -> {
                callback(value)
            }
            23 -> {
                val y = RalriNexFragment.DEFAULT_VALUE
                callback(value)
            }
            24 -> {
                callback(value)
            }
            25 -> {
                val y = PromptVolumeFragment.DEFAULT_VALUE
                callback(value)
            }
            26 -> {
                callback(value)
            }
            else -> {
                // Covers 27 and above and every negative index.
                val z = AuthenticationFragment.initialCode
                callback(value)
            }
        }
    }
}
