/*
 * Sink type for ThrowingSource that adds nothing beyond ValueObserver's onNext.
 */
package app.rx;

public interface ValueSink<T> extends ValueObserver<T> {
    
}
