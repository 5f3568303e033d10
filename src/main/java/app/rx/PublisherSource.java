package app.rx;

import app.rx.reactive.Observer2;
import app.rx.reactive.Subscription;

/**
 * @param <T> the value type of the data stream
 */
public interface PublisherSource<T> extends Observer2<T> {
    /**
     * Takes a Subscription handle rather than the Disposable used by the other observers here.
     */
    @Override
    void onSubscribe(Subscription s);

}
