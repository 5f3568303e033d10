/*
 * Provides a generic LiveData observer that forwards each value of type T to a callback typed on
 * the same T, so the call site needs no cast. The index given at construction is used only by the
 * when in onChanged, whose branches, else included, are all the same single callback call. An
 * instance holds no state beyond its two constructor values, so the same instance can be
 * registered with several LiveData of type T.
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
import com.module.basicfunction.fragment.BaseDownloadFileListFragment
import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.module.nvr.NvrActivity
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.module.fenvatec.alarm.messagenotification.MessageNotificationFragment
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment
import com.module.fenvatec.event.zaltarix.PedVehicleFragment
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.functionsettings.bellazo.AutomaticMaintenanceFragment
import com.module.fenvatec.functionsettings.powermanagement.PowerManageFragment
import com.module.fenvatec.general.quavolix.PrivacyZoneFragment

// Shared observer: every branch forwards the value to the callback; the index only selects the owning screen.
class TagDispatchObserver<T>(
    val index: Int,
    val callback: (T) -> Unit
) : Observer<T> {
    /**
     * T may be a nullable type, in which case value can be null. It is forwarded as is, and the
     * callback's parameter type decides whether null is allowed.
     */
    override fun onChanged(value: T) {
        // Any Int index is accepted: 0 through 26 match explicit branches and anything else, such
        // as 30, reaches else. No index is rejected and this method has no exception path of its
        // own.
        when (index) {
            0 -> {
                // The callback runs synchronously on the main thread, where LiveData dispatches,
                // so slow work inside it delays the next observers and UI updates.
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
                // Out-of-range indices behave exactly like the numbered branches.
                callback(value)
            }
        }
    }
}
