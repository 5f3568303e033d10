package app.misario

internal class ResultPairFunction<A, B, R>(
    private val function: (A, B) -> R,
) : yg.b<A, B, R> {
    /**
     * Forwards both arguments unchanged to the wrapped function and returns its result.
     */
    override fun apply(a: A, b: B): R {
        return function(a, b)
    }
}
