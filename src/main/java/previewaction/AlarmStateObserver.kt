package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The siren alarm state sets the alarm icon. */
class AlarmStateObserver(private val fragment: IpcPreviewFragment) : (Boolean) -> Unit {
    override fun invoke(alarming: Boolean) {
        fragment.viewModel.setAlarmIcon(alarming)
    }
}
