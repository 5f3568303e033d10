/*
 * Reconciles a looked-up channel's stream type with a shared result holder and then updates the
 * fragment's stream.
 */
package core.rx

import app.device.DeviceRepository
import app.device.db.Channel
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import com.client.doorbell.live.DoorbellLiveFragment
import kotlin.jvm.internal.Ref

class ChannelLookupCallback(
    val fragment: DoorbellLiveFragment,
    val result: Ref.ObjectRef<String>
) : Function1<Channel, Unit> {
    override fun invoke(p1: Channel) {
        val streamType = p1.streamType
        // A channel with no stream type is given the current result and saved through
        // DeviceRepository, and the completion is ignored. A stored type replaces result only
        // while audio is enabled.
        if (streamType == null) {
            p1.streamType = result.element
            DeviceRepository.addChannel(p1).subscribe(EmptyCompletableObserver())
        } else if (fragment.doorbellViewModel.getAudioEnabled().enabled) {
            result.element = p1.streamType!!
        }
        // This runs in every case, so the stream updates even while the repository write is still
        // pending.
        DoorbellLiveFragment.updateStream(fragment, result.element)
    }
}
