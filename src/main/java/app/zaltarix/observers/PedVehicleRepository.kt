/*
 * Holds the loaded device data, range data and channel selection, with copies of the last loaded
 * or saved device data and channel as baselines. It derives pedEnabledState from whether the
 * selected channel differs from its baseline.
 */
package app.zaltarix.observers

import androidx.lifecycle.MutableLiveData
import com.module.fenvatec.bean.PedVehicleData
import com.module.fenvatec.bean.PedVehicleRangeData

class PedVehicleRepository {
    var deviceData: PedVehicleData? = null
    var savedDeviceData: PedVehicleData? = null
    var rangeData: PedVehicleRangeData? = null
    var selectedChannel: PedVehicleData.ChannelBean? = null
    var originalChannel: PedVehicleData.ChannelBean? = null

    var channelName = ""
    /**
     * Key used to look up the selected channel in channelInfo when data loads.
     */
    var channelKey = "CH1"
    var channelKeys: List<String> = arrayListOf()

    val pedEnabledState = MutableLiveData<Boolean>()
    /**
     * This is the same object as pedEnabledState, not a separate LiveData.
     */
    val pedEnabledLive: MutableLiveData<Boolean> = pedEnabledState

    fun refreshModified() {
        val selected = selectedChannel
        // With no selected channel the flag is false; otherwise it compares with ChannelBean's
        // equals against the baseline copy.
        pedEnabledState.value = if (selected != null) selected != originalChannel else false
    }

    /** The channel being edited, as the save-on-exit check names it. */
    val currentChannel: PedVehicleData.ChannelBean? get() = selectedChannel
}
