package previewaction

import com.client.ipc.fragment.IpcPreviewFragment

/** The controls are usable only while the device allows the connection; null counts as not allowed. */
class ConnectionAllowedObserver(private val fragment: IpcPreviewFragment) : (Boolean?) -> Unit {
    override fun invoke(allowed: Boolean?) {
        fragment.viewModel.enabledLive.value = allowed == true
    }
}
