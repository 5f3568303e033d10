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
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.nvr.NvrActivity
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.event.zaltarix.ZaltaRixFragment
import com.module.fenvatec.event.vellenex.VelleNexFragment
import com.module.remotesetting.fragment.FenvaTecFragment
import com.module.fenvatec.functionsettings.bellazo.BellaZoFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.quavolix.QuavoLixFragment

// Shared observer: every branch forwards the value to the callback; the index only selects the owning screen.
class TagDispatchObserver(
    val index: Int,
    val callback: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value, so the callback runs there too.
     * Null values are forwarded unchanged, so the callback must accept null.
     */
    override fun onChanged(value: Any?) {
        // Any index outside 0..26, including a negative one, falls to the else branch, so an
        // unknown index never throws and still reaches the callback.
        when (index) {
            0 -> {
                val i = DoorbellActivity.DEFAULT_FLAG
                callback(value)
            }
            // Indices 1 and 2 both read the live fragment's tab constant and behave the same.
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
            // Indices 4 and 5 both read the control fragment's constant and behave the same.
            4 -> {
                val i = IpcCtrlFragment.DEFAULT_VALUE
                callback(value)
            }
            5 -> {
                val i = IpcCtrlFragment.DEFAULT_VALUE
                callback(value)
            }
            6 -> {
                val i = IpcPlaybackFragment.DEFAULT_VALUE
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
                val x = BaseDownloadFileListFragment.DEFAULT_POSITION
                callback(value)
            }
            11 -> {
                val i = BaseVideoLineFragment.INITIAL_INDEX
                callback(value)
            }
            12 -> {
                val i = NvrActivity.DEFAULT_VALUE
                callback(value)
            }
            13 -> {
                val i = NvrLiveFragment.DEFAULT_INDEX
                callback(value)
            }
            14 -> {
                val i = NvrPlaybackFragment.DEFAULT_VALUE
                callback(value)
            }
            15 -> {
                val i = NvrMulPlaybackFragment.MODE_NONE
                callback(value)
            }
            16 -> {
                val z = DeterrenceFragment.DEFAULT_FLAG
                callback(value)
            }
            // The fully qualified name resolves to the same class as the import.
            17 -> {
                val z = com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment.DEFAULT_VALUE
                callback(value)
            }
            18 -> {
                val i = DoorbellZoneFragment.DEFAULT_INDEX
                callback(value)
            }
            // No screen constant is read here; the value is still forwarded.
            19 -> {
                callback(value)
            }
            20 -> {
                val i = ZaltaRixFragment.DEFAULT_VALUE
                callback(value)
            }
            21 -> {
                val i = VelleNexFragment.DEFAULT_VALUE
                callback(value)
            }
            22 -> {
                val i = FenvaTecFragment.FIRST_ITEM_INDEX
                callback(value)
            }
            23 -> {
                val w = BellaZoFragment.REQUEST_CODE
                callback(value)
            }
            // Indices 24 and 25 read no screen constant, like 19, and only forward the value.
            24 -> {
                callback(value)
            }
            25 -> {
                callback(value)
            }
            26 -> {
                val i = PowerManageFragment.DEFAULT_MODE
                callback(value)
            }
            else -> {
                // Reached for 27 and above and for any negative index, so this screen owns every
                // unlisted index.
                val i = QuavoLixFragment.DEFAULT_INDEX
                callback(value)
            }
        }
    }
}
