/*
 * Returns the current elapsedTime from the activity view model's device params on every call,
 * untyped.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewElapsedTimeSupplier(private val fragment: IpcPreviewFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.activityViewModel.deviceParams.elapsedTime
}
