package app.function;

import kotlin.Function;

/**
 * Declares no invoke of its own, only what Function declares.
 */
public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> extends Function<R>
{
}
