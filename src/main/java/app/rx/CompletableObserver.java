package app.rx;

import app.rx.disposable.Disposable;

/**
 * Signals only completion or failure. There is no value callback.
 */
public interface CompletableObserver {
    void onSubscribe(Disposable d);
    void onError(Throwable e);
    void onComplete();
}
