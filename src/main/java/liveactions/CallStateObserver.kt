package liveactions

import com.client.doorbell.live.DoorbellLiveFragment

/** A connected doorbell call plays on its own stream, so the live stream stops meanwhile. */
class CallStateObserver(private val fragment: DoorbellLiveFragment) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (connected) fragment.liveSession?.stop()
    }
}
