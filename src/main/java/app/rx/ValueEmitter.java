/*
 * Emitter type that adds nothing to ValueObserver's single onNext.
 */
package app.rx;

public interface ValueEmitter<T> extends ValueObserver<T> {

}
