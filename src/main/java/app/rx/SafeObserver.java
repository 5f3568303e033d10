package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives push-based notifications from an {@link ObservableSource}.
 * @param <T>
 *            the received value type
 */
public interface SafeObserver<T> {

    /**
     * Provides the Observer with a new item to observe.
     *
     * @param t
     *            the emitted item
     */
    void onNext(T t);

    /**
     * Notifies the Observer that the source has experienced an error condition.
     *
     * @param e
     *            the exception encountered by the source
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that the source has finished sending notifications.
     */
    void onComplete();

    /**
     * Hands the Observer the {@link Disposable} through which the connection can be terminated.
     * @param d
     *            the Disposable instance
     */
    void onSubscribe(Disposable d);
}
