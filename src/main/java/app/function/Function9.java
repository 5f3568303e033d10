package app.function;

import vh.a_2;

/**
 * Declares no invoke of its own, only what vh.a_2 declares.
 */
public interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> extends a_2<R>
{
}
