package app.function;

import vh.a_2;

/**
 * Three-argument function type under vh.a_2. invoke returns R.
 */
public interface Function3<T1, T2, T3, R> extends a_2<R>
{
    R invoke(T1 t1, T2 t2, T3 t3);
}
