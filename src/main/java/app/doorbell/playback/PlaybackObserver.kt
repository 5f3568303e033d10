package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import observe.ObserverBuilder

/**
 * 底部抽屉开关观察器
 */
class PlaybackObserver(val mFragment: DoorbellPlaybackFragment) : Function1<ObserverBuilder, Unit> {
    override operator fun invoke(p1: ObserverBuilder) {
        // Every change notification toggles the bottom sheet; the notified value is ignored.
        p1.onChanged = BottomSheetToggleAction(mFragment)
    }
}
