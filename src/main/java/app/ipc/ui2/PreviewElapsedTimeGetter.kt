/*
 * Reads the device params' elapsedTime afresh on each call and returns it as Any?.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

internal class PreviewElapsedTimeGetter(private val fragment: IpcPreviewFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.activityViewModel.deviceParams.elapsedTime
}
