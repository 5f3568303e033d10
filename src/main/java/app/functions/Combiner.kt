package app.functions

import io.reactivex.rxjava3.functions.BiFunction

/** Combines the latest results of two sources into one, as a zip combiner. */
typealias Combiner<T1, T2, R> = BiFunction<T1, T2, R>
