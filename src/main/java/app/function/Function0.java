package app.function;

import kotlin.Function;

/**
 * Zero-argument function type under Function. invoke returns R.
 */
public interface Function0<R> extends Function<R>
{
    R invoke();
}
