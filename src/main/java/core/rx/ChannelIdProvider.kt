/*
 * Reads the split-live channel id from the fragment's doorbell view model on every call.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class ChannelIdProvider(val fragment: DoorbellLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.doorbellViewModel.splitLive.channelId
    }
}
