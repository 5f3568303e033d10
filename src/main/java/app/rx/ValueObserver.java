/*
 * Minimal receiver with onNext only, without any error or completion signal.
 */
package app.rx;

public interface ValueObserver<T> {

    void onNext(T t);
}
