/*
 * Installs PreviewLiveVisibilityAction as the onChanged handler of a Boolean LiveDataScope, so
 * each value updates the live overlays.
 */
package app.ipc.ui2

import livedata.LiveDataScope
import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewObserveSetter(private val fragment: IpcPreviewFragment) : (LiveDataScope<Boolean>) -> Unit {
    override fun invoke(p1: LiveDataScope<Boolean>) {
        p1.onChanged = PreviewLiveVisibilityAction(fragment)
    }
}
