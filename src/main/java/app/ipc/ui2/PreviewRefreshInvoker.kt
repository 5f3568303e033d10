/*
 * Calls the static resetPlayState on IpcPreviewFragment for the fragment this was built with.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewRefreshInvoker(private val fragment: IpcPreviewFragment) : () -> Unit {
    override fun invoke() {
        IpcPreviewFragment.resetPlayState(fragment)
    }
}
