/*
 * Installs a BottomSheetToggleAction for the fragment as the scope's onChanged, so each emitted
 * Unit flips the bottom sheet.
 */
package app.doorbell.playback

import com.client.doorbell.playback.DoorbellPlaybackFragment
import livedata.LiveDataScope

/**
 * 底部抽屉开关观察器
 */
class PlaybackObserver(val mFragment: DoorbellPlaybackFragment) : Function1<LiveDataScope<Unit>, Unit> {
    override operator fun invoke(p1: LiveDataScope<Unit>) {
        p1.onChanged = BottomSheetToggleAction(mFragment)
    }
}
