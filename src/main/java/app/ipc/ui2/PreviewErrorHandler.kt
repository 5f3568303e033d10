/*
 * Handles any preview error by hiding the fragment's loading indicator; the throwable itself is
 * not used.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewErrorHandler(
    private val fragment: IpcPreviewFragment,
) : (Throwable) -> Unit {

    override fun invoke(value: Throwable) {
        fragment.dismissLoading()
    }
}
