package app.rx;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class SingleSourceBase<T> implements SingleSource<T> {

    @Override
    public final void subscribe(SingleObserver<? super T> observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    /**
     * Implement this method in subclasses to handle the incoming {@link SingleObserver}s.
     * @param observer the SingleObserver to handle
     */
    public abstract void subscribeActual(SingleObserver<? super T> observer);

}
