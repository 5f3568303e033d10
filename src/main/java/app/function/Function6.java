/*
 * Six-argument function type under Function; invoke takes six Integers and returns Object.
 */
package app.function;

import kotlin.Function;

public interface Function6<T1, T2, T3, T4, T5, T6, R> extends Function<R>
{
    Object invoke(Integer t1, Integer t2, Integer t3, Integer t4, Integer t5, Integer t6);
}
