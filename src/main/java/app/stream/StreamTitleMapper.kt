package app.stream

import app.device.db.Channel
import app.device.state2.ChannelState
import io.reactivex.rxjava3.core.Observable

/**
 * Maps a channel to its stream type, falling back to the current main/sub stream choice.
 */
class StreamTitleMapper(private val streamViewModel: ChannelState) : Function1<Any?, Any?> {

    /**
     * p1 must be a Channel. A null or empty streamType falls back to the view model's choice, so
     * the result always holds exactly one value.
     */
    override fun invoke(p1: Any?): Any? {
        val entity = p1 as Channel
        var data: Observable<*>? = null
        if (entity.streamType.isNullOrEmpty()) {
            val viewModel = streamViewModel
            val defaultStream =
                Observable.just(if (viewModel.isMainStream) "main stream" else "sub stream")
            data = defaultStream
        } else {
            data = Observable.just(entity.streamType)
        }
        return data
    }
}
