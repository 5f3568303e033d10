/*
 * Hands a non-empty list to the download view model away from the caller's thread. The list is
 * emitted once on the RxJava io scheduler, filtered to VideoRecord items and passed to
 * SetDownloadVideosHandler. Any error goes to SetDownloadVideosErrorHandler. Completion and
 * subscription are ignored through no-op actions.
 */
package app.playback.callbacks

import app.playback3.VideoRecord
import io.reactivex.rxjava3.functions.Consumer
import app.ipc.ui2.TaggedConsumerPredicate
import app.ipc.ui2.TaggedSuccessConsumer
import app.video.viewmodel.SetDownloadVideosErrorHandler
import app.video.viewmodel.SetDownloadVideosHandler
import com.module.basicfunction.fragment.BaseDownloadFileFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class DownloadListLoader(
    private val fragment: BaseDownloadFileFragment
) : (List<*>?) -> Unit {
    override fun invoke(items: List<*>?) {
        // Null or empty input subscribes nothing and never reaches either handler.
        if (!items.isNullOrEmpty()) {
            val vm = BaseDownloadFileFragment.viewModelOf(fragment)
            val observable = Observable.just(items)
                .subscribeOn(Schedulers.io())
            val setDownloadVideosHandler = SetDownloadVideosHandler(vm)
            // filterIsInstance drops any element that is not a VideoRecord, so a list of [record,
            // string] arrives as a single record.
            val taggedSuccessConsumer = Consumer<List<*>> { setDownloadVideosHandler(it.filterIsInstance<VideoRecord>()) }
            val setDownloadVideosErrorHandler = SetDownloadVideosErrorHandler(vm)
            val taggedConsumerPredicate = Consumer<Throwable> { setDownloadVideosErrorHandler(it) }
            val completeAction = Functions.EMPTY_ACTION
            val subscribeAction = Functions.emptyConsumer<io.reactivex.rxjava3.disposables.Disposable>()
            val observer = LambdaObserver<List<*>>(
                taggedSuccessConsumer,
                taggedConsumerPredicate,
                completeAction,
                subscribeAction
            )

            // No observeOn is set, so both consumers run on the io thread that emits the list.
            observable.subscribe(observer)


        }
    }
}
