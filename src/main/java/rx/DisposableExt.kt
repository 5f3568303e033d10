package rx

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes the subscription unless it is missing or already disposed. */
fun Disposable?.disposeIfActive() {
    if (this != null && !isDisposed) dispose()
}
