package app.function;

import kotlin.Function;

/**
 * Four-argument function type under Function. invoke returns R.
 */
public interface Function4<T1, T2, T3, T4, R> extends Function<R>
{
    R invoke(T1 t1, T2 t2, T3 t3, T4 t4);
}
