package app.function;

import kotlin.Function;

/**
 * One-argument function type under Function. invoke maps T1 to R.
 */
public interface Function1<T1, R> extends Function<R>
{
    R invoke(T1 t1);
}
