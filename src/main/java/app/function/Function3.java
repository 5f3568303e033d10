package app.function;

import kotlin.Function;

/**
 * Three-argument function type under Function. invoke returns R.
 */
public interface Function3<T1, T2, T3, R> extends Function<R>
{
    R invoke(T1 t1, T2 t2, T3 t3);
}
