package listhelper

import com.module.device.devicelist.DeviceListViewModel
import io.reactivex.rxjava3.functions.Action
import sellevia.EventBus

/**
 * Completion of a no-disturb request: the loading indicator is hidden and the switch takes the
 * value that was sent, which toggleNotifications chose as the opposite of the old one.
 */
class NoDisturbResultAction(
    private val viewModel: DeviceListViewModel,
    private val enabled: Boolean
) : Action {
    override fun run() {
        EventBus.get("LoadingEvents", "loadingEvent", Boolean::class.java).post(false)
        viewModel.notifyEnabled.value = enabled
    }
}
