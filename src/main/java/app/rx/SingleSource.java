/*
 * Anything a SingleObserver can subscribe to in order to get one value.
 */
package app.rx;

public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
