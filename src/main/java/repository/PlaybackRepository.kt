package repository

import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * Record searches of one playback time line. [did] is set before any request; the disposables
 * hold the searches in flight so the view model can dispose them when it is cleared.
 */
class PlaybackRepository(var did: String = "") {
    var dayDisposable: LambdaObserver<*>? = null
    var monthDisposable: LambdaObserver<*>? = null
}
