/*
 * Emits one progress request body when subscribed. The body holds a single "process" entry for the
 * view model's channel, whose percent shows how far the capture index has advanced through the
 * picture count. It emits onNext once and does not complete.
 */
package panorama

import kotlin.math.roundToInt

import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.core.bean.PanoramaRequestBody
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref
import kotlin.math.min
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter

class ProcessProgressObservable(
    private val pictureCount: Int,
    private val pictureIndex: Ref.IntRef,
    private val viewModel: PanoramaViewModel
) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val map = LinkedHashMap<String, PanoramaRequestBody.ChannelInfo>()
        // Example: 5 pictures at index 2 give 100/4·2 = 50, capped at 100; a count of 1 with index
        // 0 gives NaN, and roundToInt then throws.
        val percent = min(100f, (100f / (pictureCount - 1) * pictureIndex.element))
        val channelInfo = PanoramaRequestBody.ChannelInfo("process", 60, percent.roundToInt())
        map[viewModel.channelId] = channelInfo
        val body = PanoramaRequestBody(map)
        Log.i(
            "PanoramaViewModel",
            "process: capture picture: [${pictureIndex.element}], position: $percent"
        )
        @Suppress("UNCHECKED_CAST")
        (emitter as ObservableEmitter<Any>).onNext(body)
    }
}
