/*
 * Logs a failed channel lookup, with the error text, under the DoorbellLiveFragment tag, then
 * still updates the stream using the value currently in result.
 */
package core.rx

import com.client.doorbell.live.DoorbellLiveFragment
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class ChannelErrorHandler(val fragment: DoorbellLiveFragment, val result: Ref.ObjectRef<String>) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.e(
            "DoorbellLiveFragment",
            androidx.camera.camera2.internal.ErrorTexts.withMessage(p1, StringBuilder("get channel err: "))
        )
        DoorbellLiveFragment.updateStream(fragment, result.element)
    }
}
