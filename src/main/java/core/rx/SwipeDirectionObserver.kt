/*
 * Receives swipe directions and returns early for vertical swipes in portrait and horizontal
 * swipes in landscape; every other combination also ends without any effect.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import util.Direction as SwipeDirection

/** Observes swipe direction events; no direction currently triggers an action. */
internal class SwipeDirectionObserver(private val fragment: DoorbellLiveFragment) : Function1<SwipeDirection, Unit> {
    override fun invoke(p1: SwipeDirection) {
        val direction: SwipeDirection = p1
        with(fragment) {
            if ((direction === SwipeDirection.TOP
                        || direction === SwipeDirection.BOTTOM) && !isLandscape
            ) return
            if ((direction === SwipeDirection.LEFT
                        || direction === SwipeDirection.RIGHT) && isLandscape
            ) return
        }
    }
}
