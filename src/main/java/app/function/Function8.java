package app.function;

import vh.a_2;

/**
 * Declares no invoke of its own, only what vh.a_2 declares.
 */
public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> extends a_2<R>
{
}
