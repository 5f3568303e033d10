/*
 * Reads the split-live handle from the fragment's doorbell view model on every call.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

class ChannelHandleProvider(val fragment: DoorbellLiveFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return fragment.doorbellViewModel.splitLive.handle
    }
}
