/*
 * Empty generic marker interface that declares no methods at all.
 */
package app.rx;

public interface Marker<T> {
}
