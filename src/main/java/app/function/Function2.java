package app.function;

import vh.a_2;

/**
 * Two-argument function type under vh.a_2. invoke returns R.
 */
public interface Function2<T1, T2, R> extends a_2<R>
{
    R invoke(T1 t1, T2 t2);
}
