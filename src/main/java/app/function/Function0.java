package app.function;

import vh.a_2;

/**
 * Zero-argument function type under vh.a_2. invoke returns R.
 */
public interface Function0<R> extends a_2<R>
{
    R invoke();
}
