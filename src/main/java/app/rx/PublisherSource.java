package app.rx;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @param <T> the value type of the data stream
 */
public interface PublisherSource<T> extends Subscriber<T> {
    /**
     * Takes a Subscription handle rather than the Disposable used by the other observers here.
     */
    @Override
    void onSubscribe(Subscription s);

}
