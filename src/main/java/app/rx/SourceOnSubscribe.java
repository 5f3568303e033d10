/*
 * Callback that pushes values into the ValueEmitter it receives on subscription.
 */
package app.rx;

public interface SourceOnSubscribe<T> {

    void subscribe(ValueEmitter<T> emitter) ;
}
