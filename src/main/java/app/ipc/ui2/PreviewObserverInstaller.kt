/*
 * Configures a LiveData scope so its changes go to a PreviewAutoStartHandler created for this
 * fragment.
 */
package app.ipc.ui2

import livedata.LiveDataScope
import com.client.ipc.fragment.IpcPreviewFragment

class PreviewObserverInstaller(
    private val fragment: IpcPreviewFragment,
) : (LiveDataScope<Unit>) -> Unit {

    override fun invoke(value: LiveDataScope<Unit>) {
        value.onChanged = PreviewAutoStartHandler(fragment)
    }
}
