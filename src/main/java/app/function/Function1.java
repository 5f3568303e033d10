package app.function;

import vh.a_2;

/**
 * One-argument function type under vh.a_2. invoke maps T1 to R.
 */
public interface Function1<T1, R> extends a_2<R>
{
    R invoke(T1 t1);
}
