package app.playback.callbacks

import app.bellazo.ConsumerDispatcher
import app.album.model.ConsumerAdapter
import com.module.basicfunction.fragment.BaseVideoLineFragment

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
internal class PlaybackTimeObserver(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        // Acts only for the shown channel (date holds its key). It moves the cursor, then looks up the record
        // playing at that time and logs any error.
        if (date == fragment.actViewModel.currentChannel) {
            fragment.binding.videoTimeLine.setCursorValue(p1)
            Observable.just(p1).subscribeOn(Schedulers.trampoline()).subscribe(
                LambdaObserver(ConsumerDispatcher(6, PlayingTimeHandler(
                    fragment
                )), ConsumerAdapter(7) { PlaybackRecordErrorLogger(
                    fragment
                )(it as Throwable?) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            )
        }
    }
}
