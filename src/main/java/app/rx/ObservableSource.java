package app.rx;

/**
 * @param <T> the value type
 */
public interface ObservableSource<T> {

    /**
     * Subscribes the given observer to this source.
     * @param observer
     *            the {@link SafeObserver}
     */
    void subscribe(SafeObserver<? super T> observer);

}
