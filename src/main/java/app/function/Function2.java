package app.function;

import kotlin.Function;

/**
 * Two-argument function type under Function. invoke returns R.
 */
public interface Function2<T1, T2, R> extends Function<R>
{
    R invoke(T1 t1, T2 t2);
}
