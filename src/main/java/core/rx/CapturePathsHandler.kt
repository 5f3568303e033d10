package core.rx

import com.client.doorbell.live.DoorbellLiveFragment

/** Receives capture completion callbacks and stores the saved video and picture file paths */
internal class CapturePathsHandler(private val fragment: DoorbellLiveFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(videoPath: Any?, picPath: Any?) {
        // Both paths must be non-null Strings. If the second cast fails, only the video path is
        // stored.
        DoorbellLiveFragment.getLiveViewModel(fragment).videoFilePath = videoPath as String
        DoorbellLiveFragment.getLiveViewModel(fragment).picFilePath = picPath as String
    }
}
