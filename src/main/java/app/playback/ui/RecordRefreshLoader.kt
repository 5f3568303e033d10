/*
 * Runs PlayProgressUpdater for one timestamp through a single-item Observable on the trampoline
 * scheduler, so the update happens synchronously on the calling thread. LambdaObserver catches an
 * exception thrown by the updater, such as a null stateFlag at its !!, and passes it to
 * ProgressErrorHandler, which logs it.
 */
package app.playback.ui

import com.module.nvr.playback.NvrPlaybackFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class RecordRefreshLoader(
    private val xlogConstants: NvrPlaybackFragment
) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        val observable = Observable.just(java.lang.Long.valueOf(timestamp))
                .subscribeOn(Schedulers.trampoline())
        val progressUpdater = PlayProgressUpdater(xlogConstants)
        val errorHandler = ProgressErrorHandler(xlogConstants)
        observable.subscribe(
            LambdaObserver<Long>(
                { progressUpdater(it) },
                { errorHandler(it) },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }
}
