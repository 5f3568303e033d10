package app.event;

/**
 * Holds a value together with a flag telling whether it has already been handled.
 *
 * @param <T> The type to encapsulate as the value
 */
public final class ValueHolder<T> {

    /**
     * The value being held.
     */
    public final T value;

    /**
     * Flag indicating whether this value has already been handled.
     */
    public boolean consumed;

    /**
     * Constructor that takes in the value to be held.
     *  @param value The value to be held.
     *
     */
    public ValueHolder(T value) {
        // consumed starts false, so a new holder always reads as not yet handled.
        this.value = value;
    }

    /** The names one-shot observers read: content is value, hasBeenHandled is consumed. */
    public T getContent() { return value; }

    public boolean getHasBeenHandled() { return consumed; }

    public void setHasBeenHandled(boolean handled) { consumed = handled; }
}
