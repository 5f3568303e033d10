package channel.sort

import androidx.camera.camera2.internal.e0_2
import com.tencent.mars.xlog.Log

object ChannelsErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Only logs the failure; no view model state changes.
        Log.e("ChannelSortViewModel", e0_2.a(p1, StringBuilder("getChannels error: ")))
    }
}
