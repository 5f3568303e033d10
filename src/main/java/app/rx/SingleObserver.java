/*
 * Receiver for a single-value stream: a subscription handle, then success, completion or error.
 */
package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SingleObserver<T> {
     void  onSubscribe(Disposable d);
     void  onComplete();
     void  onSuccess(T t);
     void onError(Throwable t);
}
