/*
 * Handles a failed channel lookup for the preview fragment. It logs the error under the fragment's
 * TAG with a "get channel err: " prefix, then starts the preview anyway with whatever stream type
 * the ref holds.
 */
package app.ipc.ui2

import androidx.camera.camera2.internal.ErrorTexts
import com.client.ipc.fragment.IpcPreviewFragment
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class ChannelErrorLogLambda(
    val fragment: IpcPreviewFragment,
    val channelRef: Ref.ObjectRef<String>
) : (Throwable) -> Unit {
    override fun invoke(err: Throwable) {
        Log.e(fragment.TAG, ErrorTexts.withMessage(err, StringBuilder("get channel err: ")))
        IpcPreviewFragment.setupPreview(fragment, channelRef.element)
    }
}
