/*
 * Reconciles a loaded channel's stream type with the value held in a shared string ref, then
 * starts the fragment's preview with the reconciled value.
 */
package app.ipc.ui2

import app.device.DeviceRepository
import app.device.db.Channel
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import com.client.ipc.fragment.IpcPreviewFragment
import kotlin.jvm.internal.Ref

class PreviewChannelCaptureLambda(
    val fragment: IpcPreviewFragment,
    val channelRef: Ref.ObjectRef<String>
) : (Channel) -> Unit {
    override fun invoke(channelBean: Channel) {
        val updatedType = channelBean.streamType
        // A channel with no stream type takes the ref's value and is saved back; nothing here acts
        // on the save's outcome. Otherwise the stored type overwrites the ref.
        if (updatedType == null) {
            channelBean.streamType = channelRef.element
            DeviceRepository.addChannel(channelBean).subscribe(EmptyCompletableObserver())
        } else {
            channelRef.element = updatedType
        }
        fragment.setupPreview(channelRef.element)
    }
}
