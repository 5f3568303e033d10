/*
 * Returns the device's current channel id, read afresh on every call.
 */
package app.ipc.ui2

import com.client.ipc.fragment.IpcPreviewFragment

class PreviewChannelIdSupplier(val fragment: IpcPreviewFragment) : () -> String {
    override fun invoke(): String = fragment.activityViewModel.deviceInfo.channelId
}
