/*
 * Receiver of a completion-only stream: a disposable handle, then an error or completion.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletableObserver {
    void onSubscribe(Disposable d);
    void onError(Throwable e);
    void onComplete();
}
