/*
 * Wraps a Boolean, cast unchecked to T, alongside a mutable dirty flag.
 */
package app.album.model;

public final class ValueHolder<T> {
    public final T value;
    public boolean dirty;

    public ValueHolder(Boolean bool) {
        this.value = (T) bool;
    }
}
